package com.sellarel.fdroid.mvp.model.api.bean;

/**
 * 请求失败的类型
 */
public enum ApiError {
    /**
     * 无网络或连接失败、超时
     */
    NETWORK,
    /**
     * 服务器返回了非成功的 http 状态码
     */
    HTTP,
    /**
     * 接口返回了非成功的 code，信息见 info
     */
    API,
    /**
     * 数据解析失败
     */
    PARSE,
    /**
     * 其他错误
     */
    UNKNOWN
}
