package com.sellarel.recorder;

/**
 * 进度回调
 */
public interface OnProgressListener {

    /**
     * 进度回调
     *
     * @param maxTime   最大时长 单位：毫秒
     * @param timeCount 已录制时长 单位：毫秒
     */
    void onProgress(int maxTime, int timeCount);
}
