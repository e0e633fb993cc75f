/*
 * Live entry in an article list, adding a cover picture, the anchor's name and the LiveInfo for
 * its room.
 */
package com.symetec.silkroad.data.entity.column;

import com.symetec.silkroad.data.entity.live.LiveInfo;

/**
 * 直播（topicType 4）
 */
public class ArticleLive extends Article {

    public String picUrl;
    public String anchorName;
    public LiveInfo liveInfo;
}
