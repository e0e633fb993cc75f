package com.sellarel.fdroid.mvp.base;

/**
 * 实现此接口的 View 在无网络时收到通知 (FDPresenter.withNet)
 */
public interface FDViewNet {
    /**
     * This is called on the main thread each time a withNet() subscription finds no connection.
     */
    void withoutNetwork();
}
