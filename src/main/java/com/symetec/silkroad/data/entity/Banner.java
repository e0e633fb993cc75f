package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 轮播图
 */
public class Banner implements Serializable {

    public String id;
    public String title;
    public String coverUrl;
    public String type;   // 点击后打开的内容类型
    public String itemId;   // 点击后打开的内容id
}
