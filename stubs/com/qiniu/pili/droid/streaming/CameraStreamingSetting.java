// 替代七牛 PLDroidMediaStreaming 2.0.x（com.qiniu.pili.droid.streaming）的 CameraStreamingSetting：摄像头设置（链式设置，记下即可）。
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {

    public static class FaceBeautySetting {
        public float beautyLevel;
        public float whiten;
        public float redden;

        public FaceBeautySetting(float beautyLevel, float whiten, float redden) {
            this.beautyLevel = beautyLevel;
            this.whiten = whiten;
            this.redden = redden;
        }
    }

    public enum VIDEO_FILTER_TYPE {
        VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY
    }

    public enum PREVIEW_SIZE_LEVEL {
        SMALL, MEDIUM, LARGE
    }

    public enum PREVIEW_SIZE_RATIO {
        RATIO_4_3, RATIO_16_9
    }

    private int cameraId;
    private boolean builtInFaceBeauty;
    private boolean continuousFocus;
    private FaceBeautySetting faceBeautySetting;
    private VIDEO_FILTER_TYPE videoFilter = VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE;
    private PREVIEW_SIZE_LEVEL prvSizeLevel = PREVIEW_SIZE_LEVEL.MEDIUM;
    private PREVIEW_SIZE_RATIO prvSizeRatio = PREVIEW_SIZE_RATIO.RATIO_16_9;

    public CameraStreamingSetting setCameraId(int cameraId) {
        this.cameraId = cameraId;
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        this.builtInFaceBeauty = enabled;
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        this.continuousFocus = enabled;
        return this;
    }

    public CameraStreamingSetting setFaceBeautySetting(FaceBeautySetting setting) {
        this.faceBeautySetting = setting;
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE type) {
        this.videoFilter = type;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeLevel(PREVIEW_SIZE_LEVEL level) {
        this.prvSizeLevel = level;
        return this;
    }

    public CameraStreamingSetting setCameraPrvSizeRatio(PREVIEW_SIZE_RATIO ratio) {
        this.prvSizeRatio = ratio;
        return this;
    }

    /**
     * Only the camera id is read back; beauty, focus, filter and preview settings are never
     * applied, unlike the real SDK.
     */
    int getCameraId() {
        return cameraId;
    }
}
