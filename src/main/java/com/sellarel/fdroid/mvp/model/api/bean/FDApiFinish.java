package com.sellarel.fdroid.mvp.model.api.bean;

/**
 * 请求回调，均在主线程调用：start → success / fail → stop
 */
public interface FDApiFinish<T> {
    /**
     * 开始订阅时
     */
    void start();

    /**
     * 成功，data 为返回的 data，可能为 null
     */
    void success(T data);

    /**
     * 失败，msg 为可以显示给用户的信息
     */
    void fail(ApiError error, String msg);

    /**
     * 成功或失败之后都会调用
     */
    void stop();
}
