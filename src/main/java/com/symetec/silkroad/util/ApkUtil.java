/*
 * Reports whether a package is installed by asking PackageManager for its application info and
 * treating NameNotFoundException as not installed.
 */
package com.symetec.silkroad.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtil {

    /**
     * check whether the package name has been installed
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without any PackageManager lookup.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
