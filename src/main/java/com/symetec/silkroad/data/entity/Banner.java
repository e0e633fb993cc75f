/*
 * A carousel slide. type and itemId together decide what a tap opens, and prices are kept as
 * strings.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 轮播图
 */
public class Banner implements Serializable {

    public String id;
    public String position;   // 所在位置
    public String title;
    public String name;
    public String coverUrl;
    public String price;
    public String discountPrice;
    public String type;   // 点击后打开的内容类型
    public String itemId;   // 点击后打开的内容id
}
