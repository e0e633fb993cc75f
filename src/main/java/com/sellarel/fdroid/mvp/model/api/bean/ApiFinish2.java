/*
 * Callback base with empty start and stop, leaving only success and fail abstract for subclasses
 * to implement.
 */
package com.sellarel.fdroid.mvp.model.api.bean;

/**
 * 只需实现 success / fail 的请求回调，start / stop 可选
 */
public abstract class ApiFinish2<T> implements FDApiFinish<T> {
    @Override
    public void start() {
    }

    @Override
    public abstract void success(T data);

    @Override
    public abstract void fail(ApiError error, String msg);

    @Override
    public void stop() {
    }
}
