package com.sellarel.fdroid.upgrade;

/**
 * 安装包下载回调，均在主线程调用
 */
public interface OnUpgradeListener {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载进度，totalBytes 未知时与 downloadedBytes 相同
     */
    void onProgress(long totalBytes, long downloadedBytes);

    /**
     * 下载完成，随后打开安装
     */
    void onComplete();

    /**
     * 下载失败
     */
    void onFail();
}
