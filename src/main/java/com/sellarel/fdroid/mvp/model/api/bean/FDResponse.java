/*
 * Response envelope contract: a success flag, a code, an info message and typed data.
 */
package com.sellarel.fdroid.mvp.model.api.bean;

/**
 * 接口返回的外层包装
 */
public interface FDResponse<T> {
    boolean isSuccess();

    int getCode();

    String getInfo();

    T getData();
}
