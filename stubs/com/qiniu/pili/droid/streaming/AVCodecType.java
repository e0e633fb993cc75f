// 替代七牛 PLDroidMediaStreaming 2.0.x（com.qiniu.pili.droid.streaming）的 AVCodecType：编码方式（软/硬编，是否带音频）。
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC,
    HW_VIDEO_WITH_HW_AUDIO_CODEC,
    SW_VIDEO_CODEC,
    HW_VIDEO_CODEC,
    SW_AUDIO_CODEC,
    HW_AUDIO_CODEC
}
