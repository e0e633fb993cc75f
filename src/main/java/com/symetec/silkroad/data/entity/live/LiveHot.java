/*
 * Popular live entry with its title, anchor name, picture and time, and the LiveInfo for the room.
 */
package com.symetec.silkroad.data.entity.live;

import java.io.Serializable;

/**
 * 热门直播
 */
public class LiveHot implements Serializable {

    public String id;
    public String liveTitle;
    public String anchorName;
    public String pictureUrl;
    public String time;
    public LiveInfo liveInfo;
}
