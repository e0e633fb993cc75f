/*
 * Video piece of rich text, with its address and cover image.
 */
package com.symetec.silkroad.data.entity.contribute.richtext.content;

/**
 * 视频
 */
public class Video extends RichContent {

    public String mp4;   // 视频地址（上传前为本地路径）
    public String cover; // 封面（不能叫img，否则会被解析成图片）
}
