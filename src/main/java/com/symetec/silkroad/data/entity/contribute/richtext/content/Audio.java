/*
 * Audio piece of rich text, with its address and duration.
 */
package com.symetec.silkroad.data.entity.contribute.richtext.content;

/**
 * 音频
 */
public class Audio extends RichContent {

    public String mp3;   // 音频地址（上传前为本地路径）
    public String time;  // 时长
}
