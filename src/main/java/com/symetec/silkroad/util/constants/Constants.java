/*
 * File-system locations and the database file name. Each path ends in "/", so the next constant
 * can append a child name, building silkroad/ with images/, videos/, audios/, download/ and
 * cache/image/ under external storage.
 */
package com.symetec.silkroad.util.constants;

import android.annotation.SuppressLint;
import android.os.Environment;

public interface Constants {

    String DATABASE_NAME = "silkroad.db";

    @SuppressLint("SdCardPath")
    String DATA_PATH = "/data/data/cn.cqspy.slh/";
    String DATABASE_PATH = DATA_PATH + "databases/";

    /**
     * Read once when the interface is initialized, so a later change of the external storage root
     * is not picked up.
     */
    String SDCARD = Environment.getExternalStorageDirectory().getPath() + "/";
    String SDCARD_PATH = SDCARD + "silkroad/";
    String SDCARD_IMG_PATH = SDCARD_PATH + "images/";
    String SDCARD_VIDEO_PATH = SDCARD_PATH + "videos/";
    String SDCARD_AUDIO_PATH = SDCARD_PATH + "audios/";

    String SDCARD_DOWNLOAD_PATH = SDCARD_PATH + "download/";
    String SDCARD_DOWNLOAD_PATH_APK = SDCARD_DOWNLOAD_PATH + "silkroad.apk";

    String SDCARD_IMG_CUT_TEMP = SDCARD_IMG_PATH + "tmp.jpg";

    String SDCARD_ICON_PATH = SDCARD_IMG_PATH + "icon.png";

    //缓存路径
    String CACHE_PATH = SDCARD_PATH + "cache/";
    String IMG_CACHE_PATH = CACHE_PATH + "image/";
}
