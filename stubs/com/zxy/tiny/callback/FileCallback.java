/*
 * Stand-in for com.zxy.tiny 0.x (Tiny image compression, by zhengxiaoyong), written from the app's calls:
 * the callback of a compression to a file.
 */
package com.zxy.tiny.callback;

/**
 * 压缩结束（在主线程回调）：成功时 outfile 是新文件的路径
 */
public interface FileCallback {

    void callback(boolean isSuccess, String outfile);
}
