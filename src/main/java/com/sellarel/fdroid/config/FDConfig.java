package com.sellarel.fdroid.config;

/**
 * 框架的全局配置，应用在 FDApp.config() 中修改
 */
public class FDConfig {
    /**
     * 是否打印 http 请求日志
     */
    public static boolean SHOW_HTTP_LOG = true;
    /**
     * 是否打印日志 (L)
     */
    public static boolean SHOW_LOG = true;
    /**
     * SharedPreferences 文件名 (SP)
     */
    public static String SP_NAME = "fdroid";
    /**
     * 请求失败时是否把异常原文显示给用户，否则显示友好提示
     */
    public static boolean SHOW_HTTP_EXCEPTION_INFO = true;
    /**
     * 超时时间，单位：秒
     */
    public static long CONNECT_TIMEOUT = 15;
    /**
     * This is also in seconds. The timeouts and the log flag are read only when getOkHttpClient()
     * builds a client.
     */
    public static long WRITE_TIMEOUT = 15;
    public static long READ_TIMEOUT = 15;
}
