/*
 * Adds a picture, a video address, a timestamp and a local first-of-day flag to the shared article
 * fields.
 */
package com.symetec.silkroad.data.entity.column;

/**
 * 大图/视频文章（topicType 2），也是艺术家动态的条目
 */
public class Article3 extends Article {

    public String picUrl;
    public String videoUrl;
    public String timestamp;   // 发布时间（毫秒）
    public boolean isOneDay;   // 是否当天的第一条（本地标记）
}
