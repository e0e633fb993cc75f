package com.sellarel.fdroid.base;

import android.app.Application;
import android.content.Context;

/**
 * 框架的 Application：启动时先调用 config() 设置 FDConfig，并保存全局 Context 供工具类使用
 */
public abstract class FDApp extends Application {
    private static FDApp sInstance;

    @Override
    public void onCreate() {
        // This is set before config() so config() can already use getAppContext(). config() also
        // runs before super.onCreate().
        sInstance = this;
        config();
        super.onCreate();
    }

    /**
     * 在这里修改 FDConfig 中的配置
     */
    protected void config() {
    }

    /**
     * 全局 Context，应用未启动时为 null
     */
    public static Context getAppContext() {
        return sInstance == null ? null : sInstance.getApplicationContext();
    }
}
