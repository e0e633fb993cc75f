/*
 * Recorded replay of a live: id, name, video address, picture and time. The two-argument
 * constructor fills only the name and address and leaves the rest null.
 */
package com.symetec.silkroad.data.entity.live;

import java.io.Serializable;

/**
 * 直播回放
 */
public class VideoInfo implements Serializable {

    public String id;
    public String liveName;
    public String videoUrl;
    public String pictureUrl;
    public String time;

    public VideoInfo() {
    }

    public VideoInfo(String liveName, String videoUrl) {
        this.liveName = liveName;
        this.videoUrl = videoUrl;
    }
}
