/*
 * Fetches splash ads once when the service is created, keeps the first one in local storage, and
 * stops itself when the request ends. The request runs on the io scheduler, and its subscription
 * is held in compositeSubscription. onStartCommand returns START_NOT_STICKY, so the system does
 * not recreate the service after killing it. onBind throws, so the service cannot be bound.
 */
package com.symetec.silkroad.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.symetec.silkroad.data.bean.Splash;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.FDApiFinish;
import com.sellarel.fdroid.utils.L;

import java.util.List;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 广告
 */

public class AdvertisementService extends Service {

    private CompositeSubscription compositeSubscription;

    @Override
    public void onCreate() {
        super.onCreate();
        compositeSubscription = new CompositeSubscription();
        L.d("获取广告");
        advertisement();
    }

    private void advertisement() {
        Subscription subscription = ApiWrapper.getInstance().splash()
                .subscribeOn(Schedulers.io())
                .subscribe(ApiWrapper.subscriber(new FDApiFinish<List<Splash>>() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void success(List<Splash> ad) {
                        // A non-empty response replaces any stored splash with its first entry; a
                        // null or empty one leaves the stored splash as it is.
                        if (Splash.isExist() && ad != null && ad.size()!=0) {
                            Splash.clear();

                        }
                        if (ad != null && ad.size()!=0)
                            ad.get(0).save();

                    }

                    @Override
                    public void fail(ApiError apiError, String error) {

                    }

                    // Stopping here ties the service's life to this single request.
                    @Override
                    public void stop() {
                        stopSelf();
                    }
                }));
        compositeSubscription.add(subscription);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
