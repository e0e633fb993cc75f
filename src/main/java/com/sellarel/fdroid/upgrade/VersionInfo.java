/*
 * Immutable holder of the title, description and version name used to build the download
 * notification; values are stored as given, null included.
 */
package com.sellarel.fdroid.upgrade;

/**
 * 下载通知中显示的版本信息
 */
public class VersionInfo {
    private final String title;
    private final String description;
    /**
     * Appended after the title in the notification heading only when non-empty.
     */
    private final String name;

    /**
     * @param title       通知标题
     * @param description 版本说明
     * @param name        版本名
     */
    public VersionInfo(String title, String description, String name) {
        this.title = title;
        this.description = description;
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
