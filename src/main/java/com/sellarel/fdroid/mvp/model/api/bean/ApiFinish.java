/*
 * Abstract callback base that redeclares all four FDApiFinish methods as abstract, so every
 * subclass must implement start, success, fail and stop.
 */
package com.sellarel.fdroid.mvp.model.api.bean;

/**
 * 需要实现全部回调的请求回调
 */
public abstract class ApiFinish<T> implements FDApiFinish<T> {
    @Override
    public abstract void start();

    @Override
    public abstract void success(T data);

    @Override
    public abstract void fail(ApiError error, String msg);

    @Override
    public abstract void stop();
}
