/*
 * Response envelope whose success depends only on code equalling 200; info and data are returned
 * exactly as stored.
 */
package com.sellarel.fdroid.mvp.model.api.bean;

/**
 * 标准返回格式 {"code":200,"info":"成功","data":...}，code 为 200 表示成功
 */
public class Response<T> implements FDResponse<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String info;
    private T data;

    @Override
    public boolean isSuccess() {
        // An unset code stays 0, so this is false until code holds exactly 200.
        return code == CODE_SUCCESS;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getInfo() {
        return info;
    }

    @Override
    public T getData() {
        return data;
    }
}
