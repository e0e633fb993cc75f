/*
 * Picture piece of rich text, holding a single image address.
 */
package com.symetec.silkroad.data.entity.contribute.richtext.content;

/**
 * 图片
 */
public class Picture extends RichContent {

    public String img;   // 图片地址（上传前为本地路径）
}
