/*
 * Stand-in for com.tbruyelle.rxpermissions 0.9.x (RxPermissions for RxJava 1, by tbruyelle),
 * written from the app's calls: the hidden fragment that asks the system and receives the answer.
 */
package com.tbruyelle.rxpermissions;

import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import rx.subjects.PublishSubject;

/**
 * 没有界面的 Fragment：替 RxPermissions 调用 requestPermissions，并把回答交给等待的 subject。
 */
public class RxPermissionsFragment extends Fragment {

    private static final int REQUEST_BASE = 42;

    private final SparseArray<PublishSubject<Boolean>> pending = new SparseArray<>();
    private int nextRequest = 0;

    public RxPermissionsFragment() {
    }

    /**
     * 向系统申请；申请不了（比如界面已经没了）时返回 false
     */
    boolean request(String[] permissions, PublishSubject<Boolean> subject) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        int requestCode = REQUEST_BASE + (nextRequest++ % 100);
        pending.put(requestCode, subject);
        try {
            requestPermissions(permissions, requestCode);
            return true;
        } catch (RuntimeException e) {
            pending.remove(requestCode);
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Boolean> subject = pending.get(requestCode);
        if (subject == null) {
            return;
        }
        pending.remove(requestCode);
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
        }
        subject.onNext(granted);
        subject.onCompleted();
    }
}
