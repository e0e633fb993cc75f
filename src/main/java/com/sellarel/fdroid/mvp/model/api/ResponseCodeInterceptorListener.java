package com.sellarel.fdroid.mvp.model.api;

/**
 * 响应码监听，见 FDApi.setResponseCodeListener
 */
public interface ResponseCodeInterceptorListener {
    /**
     * @param code 响应码
     * @return true 表示已拦截处理，不再解析该响应（请求以失败结束）
     */
    boolean onResponse(int code);
}
