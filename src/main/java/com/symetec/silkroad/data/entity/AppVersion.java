/*
 * Holds update details as LitePal rows: version code, name, notes, package URL and a force flag.
 * get returns the last saved row or null, so a newly saved version supersedes older rows without
 * clearing them. There is no isExist here, so callers test get for null.
 */
package com.symetec.silkroad.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 新版本信息（服务器返回，本地保存一条）
 */
public class AppVersion extends DataSupport {

    private long id;
    /**
     * A string, so comparing it numerically with the installed version needs parsing.
     */
    private String code;         // 版本号
    private String name;         // 版本名
    private String description;  // 更新说明
    private String url;          // 安装包地址
    private boolean force;       // 是否强制升级

    /**
     * 取保存的新版本，没有时返回null
     */
    public static AppVersion get() {
        return DataSupport.findLast(AppVersion.class);
    }

    public static void clear() {
        DataSupport.deleteAll(AppVersion.class);
    }

    public long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
