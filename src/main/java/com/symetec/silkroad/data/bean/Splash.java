/*
 * Stores one launch ad as a LitePal row: picture URL, target URL, title and end time. get returns
 * the first row or null, isExist tests that row, and clear removes every row.
 */
package com.symetec.silkroad.data.bean;

import org.litepal.crud.DataSupport;

/**
 * 启动广告（本地只保存一条）
 */
public class Splash extends DataSupport {

    private long id;
    private String picUrl; // 广告图
    private String url;    // 点击打开的链接
    private String title;
    /**
     * Kept as text, so any comparison with the current time has to parse it first.
     */
    private String endTime; // 广告结束时间

    public static Splash get() {
        return DataSupport.findFirst(Splash.class);
    }

    public static boolean isExist() {
        return get() != null;
    }

    public static void clear() {
        DataSupport.deleteAll(Splash.class);
    }

    public long getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
