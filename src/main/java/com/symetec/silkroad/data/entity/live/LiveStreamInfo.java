/*
 * Data returned when a live stream starts: the record and room ids, the RTMP publish host and
 * share data.
 */
package com.symetec.silkroad.data.entity.live;

import com.symetec.silkroad.data.entity.Share;

import java.io.Serializable;

/**
 * 开播返回的推流信息
 */
public class LiveStreamInfo implements Serializable {

    public String id;
    public String roomId;
    public String publishRtmpHost;
    public Share share;
}
