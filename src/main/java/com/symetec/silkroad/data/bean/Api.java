/*
 * Stores the server address as a LitePal row. get returns the first stored row or null, isExist
 * checks for that row, and clear deletes all rows.
 */
package com.symetec.silkroad.data.bean;

import org.litepal.crud.DataSupport;

/**
 * 服务器地址（本地只保存一条）
 */
public class Api extends DataSupport {

    /**
     * id is the LitePal primary key of the stored row.
     */
    private long id;
    private String ip;

    /**
     * 取保存的服务器地址，没有时返回null
     */
    public static Api get() {
        return DataSupport.findFirst(Api.class);
    }

    public static boolean isExist() {
        return get() != null;
    }

    public static void clear() {
        DataSupport.deleteAll(Api.class);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
