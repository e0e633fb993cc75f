/*
 * Stand-in for com.tbruyelle.rxpermissions 0.9.x (RxPermissions for RxJava 1, by tbruyelle),
 * written from the app's calls: RxPermissions.request(String...).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

/**
 * 运行时权限申请：request(...) 返回的 Observable 只发出一个 Boolean，所有权限都已授予时为 true。
 * 都已授予时直接发出 true；否则通过挂在 Activity 上的隐藏 Fragment 向系统申请，
 * 用户回答后（onRequestPermissionsResult）发出结果。要在主线程订阅。
 */
public class RxPermissions {

    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return requestImplementation(permissions);
            }
        });
    }

    private Observable<Boolean> requestImplementation(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("RxPermissions.request requires at least one input permission");
        }
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 6.0 以前安装时就决定了，没有运行时申请
            return Observable.just(false);
        }
        RxPermissionsFragment fragment = getFragment();
        if (fragment == null) {
            return Observable.just(false);
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        if (!fragment.request(missing.toArray(new String[missing.size()]), subject)) {
            return Observable.just(false);
        }
        return subject;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            if (activity.isFinishing()) {
                return null;
            }
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }
}
