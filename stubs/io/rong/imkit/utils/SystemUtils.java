// 替代融云 IMKit 2.x（io.rong）的 SystemUtils：只有 getCurProcessName（当前进程名）。
package io.rong.imkit.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    /**
     * 按本进程 pid 在 ActivityManager 里找进程名；找不到时用应用的默认进程名（即主进程）。
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // No match gives the main process name here, unlike the library, which returns null.
        return context.getApplicationInfo().processName;
    }
}
