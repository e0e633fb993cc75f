/*
 * Reads the installed versionCode of the current package, returning 0 if the package lookup fails.
 */
package com.sellarel.fdroid.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class VersionUtils {
    private VersionUtils() {
    }

    /**
     * 当前应用的 versionCode，读取失败返回 0
     */
    @SuppressWarnings("deprecation")
    public static int getVerCode(Context context) {
        try {
            // Flags 0 requests only the basic package info that versionCode needs.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
