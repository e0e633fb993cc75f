// 替代七牛 PLDroidMediaStreaming 2.0.x（com.qiniu.pili.droid.streaming）的 StreamingProfile：推流参数（链式设置）与推流地址；
// setPublishUrl 检查地址的语法，不合法时抛 URISyntaxException。
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    public enum EncoderRCModes {
        QUALITY_PRIORITY, BITRATE_PRIORITY
    }

    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private boolean adaptiveBitrate;
    private URI publishUrl;

    public StreamingProfile setVideoQuality(int quality) {
        this.videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        this.audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        this.encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        this.encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setAdaptiveBitrateEnable(boolean enable) {
        this.adaptiveBitrate = enable;
        return this;
    }

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        if (url == null || url.trim().isEmpty()) {
            throw new URISyntaxException(String.valueOf(url), "推流地址为空");
        }
        URI uri = new URI(url.trim());
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new URISyntaxException(url, "推流地址缺少协议或主机");
        }
        this.publishUrl = uri;
        return this;
    }

    URI getPublishUrl() {
        return publishUrl;
    }
}
