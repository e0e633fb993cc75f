/*
 * Holds a local picture path. ReportPicAdd is a marker with no data and, unlike ReportPic, is not
 * Serializable.
 */
package com.symetec.silkroad.data.provider.entity;

import java.io.Serializable;

/**
 * 举报选择的图片
 */
public class ReportPic implements Serializable {

    public String picturePath;

    public ReportPic(String picturePath) {
        this.picturePath = picturePath;
    }

    /**
     * "添加图片"的占位
     */
    public static class ReportPicAdd {
    }
}
