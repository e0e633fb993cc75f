/*
 * Live room record: its ids, stream address, name and status, and the share data for the room.
 */
package com.symetec.silkroad.data.entity.live;

import com.symetec.silkroad.data.entity.Share;

import java.io.Serializable;

/**
 * 直播间信息
 */
public class LiveInfo implements Serializable {

    public String id;
    public String roomId;
    public String liveUrl;
    public String liveName;
    public String status;
    public Share share;
}
