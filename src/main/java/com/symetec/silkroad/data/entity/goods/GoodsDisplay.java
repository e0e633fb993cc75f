/*
 * One product picture or video. It either comes from the server with addresses, or is picked
 * locally with a file and an optional thumbnail; getType decides which kind it is.
 */
package com.symetec.silkroad.data.entity.goods;

import java.io.File;
import java.io.Serializable;

/**
 * 商品展示的图片或视频
 */
public class GoodsDisplay implements Serializable {

    public static final String PICTURE = "1";
    public static final String VIDEO = "2";

    public String type;
    public String img;            // 图片地址
    public String mp4;            // 视频地址
    public transient File file;   // 待上传的本地文件（只在本地用，不参与Gson和序列化）
    public String thumbFilePath;  // 本地视频的缩略图

    public GoodsDisplay() {
    }

    public GoodsDisplay(String type, File file, String thumbFilePath) {
        this.type = type;
        this.file = file;
        this.thumbFilePath = thumbFilePath;
    }

    /**
     * 类型；服务器返回的条目没有type时，有mp4的是视频，否则是图片
     */
    public String getType() {
        if (type != null) {
            return type;
        }
        // Example: with type null, mp4 "a.mp4" and img empty, the result is VIDEO; if img is also
        // set, or mp4 is empty, the result is PICTURE.
        return mp4 != null && !mp4.isEmpty() && (img == null || img.isEmpty()) ? VIDEO : PICTURE;
    }

    /**
     * 发布商品时"添加图片"的占位
     */
    public static class ReportPicAdd {
    }
}
