/*
 * Asks at runtime for camera, microphone and storage access before opening the given activity. If
 * access is refused, it shows a short toast that points the user to settings.
 */
package com.symetec.silkroad.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.sellarel.fdroid.utils.T;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * 直播、投稿、录制前先申请相机、麦克风和存储权限，全部同意后再打开目标页面
 */
public class PowerUtil {

    public static void permission(final Class<? extends Activity> target, final Activity from) {
        // A null source activity returns quietly, since both the request and the launch need it.
        if (from == null) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(from);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // The request emits true only when every listed permission is granted, so
                        // a single refusal leads to the toast.
                        if (granted) {
                            from.startActivity(new Intent(from, target));
                        } else {
                            T.showS(from, "请在设置中开启相机、麦克风和存储权限");
                        }
                    }
                });
    }
}
