/*
 * Background service that asks the server for the latest app version as soon as it is created.
 * When the reply carries a version code, it replaces the stored version record with it. The
 * request is tracked in a composite subscription. When the call finishes the service stops itself,
 * and onDestroy cancels anything still pending.
 */
package com.symetec.silkroad.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.symetec.silkroad.data.entity.AppVersion;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.FDApiFinish;
import com.sellarel.fdroid.utils.L;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 检查版本：取服务器上的最新版本信息并保存，下次启动时由 SplashPresenter 决定是否升级
 */
public class CheckVersionService extends Service {

    private CompositeSubscription compositeSubscription;

    @Override
    public void onCreate() {
        super.onCreate();
        compositeSubscription = new CompositeSubscription();
        L.d("检查版本");
        checkVersion();
    }

    private void checkVersion() {
        // Subscribing on the IO scheduler keeps the network call off the main thread.
        Subscription subscription = ApiWrapper.getInstance().versionUpdate()
                .subscribeOn(Schedulers.io())
                .subscribe(ApiWrapper.subscriber(new FDApiFinish<AppVersion>() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void success(AppVersion version) {
                        // 只保留一条：有新数据时替换旧的版本信息
                        if (version != null && version.getCode() != null) {
                            AppVersion.clear();
                            version.save();
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {

                    }

                    @Override
                    public void stop() {
                        // Ends the service when the call finishes, which in turn leads to
                        // onDestroy and the unsubscribe there.
                        stopSelf();
                    }
                }));
        compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroy() {
        compositeSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting the service again does no extra work, and START_NOT_STICKY keeps the system
        // from recreating it after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
