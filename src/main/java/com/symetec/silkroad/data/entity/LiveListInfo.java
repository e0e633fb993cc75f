/*
 * An event or live preview with title, text, picture, time string and link.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 活动/直播预告
 */
public class LiveListInfo implements Serializable {

    public String id;
    public String title;
    public String content;
    public String pictureUrl;
    public String time;
    public String url;
}
