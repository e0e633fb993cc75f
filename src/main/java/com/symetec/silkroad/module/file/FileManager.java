/*
 * Picks a writable directory for images, recordings, videos or cache files. It tries locations
 * from most to least preferred and creates each one along the way.
 */
package com.symetec.silkroad.module.file;

import android.content.Context;
import android.os.Environment;

import com.symetec.silkroad.base.BaseApp;
import com.symetec.silkroad.util.constants.Constants;

import java.io.File;

/**
 * 应用存放媒体文件的目录
 */
public class FileManager {

    /** 图片（裁剪后的图片） */
    public static final int TYPE_IMAGE = 1;
    /** 录音 */
    public static final int TYPE_AUDIO = 2;
    /** 录像 */
    public static final int TYPE_VIDEO = 3;

    /**
     * 取某类文件的目录，不存在时创建。
     * 优先用存储卡上的 silkroad 目录；不可写（没有存储权限等）时改用应用自己的外部目录，再不行用内部目录。
     *
     * @param type 1 图片，2 录音，3 录像，其他为缓存
     */
    public static File getDirectory(int type) {
        String sdPath;
        String subName;
        String envType;
        switch (type) {
            case TYPE_IMAGE:
                sdPath = Constants.SDCARD_IMG_PATH;
                subName = "images";
                envType = Environment.DIRECTORY_PICTURES;
                break;
            case TYPE_AUDIO:
                sdPath = Constants.SDCARD_AUDIO_PATH;
                subName = "audios";
                envType = Environment.DIRECTORY_MUSIC;
                break;
            case TYPE_VIDEO:
                sdPath = Constants.SDCARD_VIDEO_PATH;
                subName = "videos";
                envType = Environment.DIRECTORY_MOVIES;
                break;
            default:
                sdPath = Constants.CACHE_PATH;
                subName = "cache";
                envType = null;
                break;
        }
        // For example, TYPE_AUDIO with storage mounted and SDCARD_AUDIO_PATH writable returns that
        // path. If not, the app's external Music directory is tried next.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = new File(sdPath);
            if (ensure(dir)) {
                return dir;
            }
        }
        // Without an application context, both app-private fallbacks are skipped.
        Context context = BaseApp.baseApp;
        if (context != null) {
            File external = context.getExternalFilesDir(envType);
            if (external != null) {
                // Typed folders use the external directory itself, such as the app's Pictures
                // folder. Cache has no type, so it gets a "cache" subfolder under the external
                // files root.
                File dir = envType == null ? new File(external, subName) : external;
                if (ensure(dir)) {
                    return dir;
                }
            }
            File dir = new File(context.getFilesDir(), subName);
            if (ensure(dir)) {
                return dir;
            }
        }
        // 最后退回系统临时目录
        File dir = new File(System.getProperty("java.io.tmpdir"), "silkroad/" + subName);
        // Unlike the earlier steps, this directory is returned whatever ensure reports.
        ensure(dir);
        return dir;
    }

    private static boolean ensure(File dir) {
        // An existing directory, or one that mkdirs creates, counts only if it is also writable. A
        // plain file at that path fails.
        return (dir.isDirectory() || dir.mkdirs()) && dir.canWrite();
    }
}
