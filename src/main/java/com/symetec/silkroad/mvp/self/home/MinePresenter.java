package com.symetec.silkroad.mvp.self.home;

import android.net.Uri;
import android.text.TextUtils;

import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.Mine;
import com.symetec.silkroad.data.entity.artist.ArtistCheck;
import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.data.signal.SignalNewMessage;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class MinePresenter extends MineContract.Presenter {
    /**
     * Static, so it outlives any presenter; when true at init the unread marker is shown at once,
     * since no bus signal may arrive later.
     */
    public static boolean UNREAD_MESSAGE = false;

    @Override
    public void init() {
        super.init();
        // Signals are delivered on the main thread because they touch the view; isActive guards
        // against a view that is already gone.
        RxBus.getDefault().get(SignalNewMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignalNewMessage>() {
                    @Override
                    public void call(SignalNewMessage signalNewMessage) {
                        // only signals of type 1 are shown on this page
                        if (signalNewMessage.type == 1 && isActive()) {
                            mView.newMessage();
                        }
                    }
                });
        // Checked after subscribing so an unread state set before this presenter existed is still
        // shown.
        if (UNREAD_MESSAGE) {
            mView.newMessage();
        }
    }

    @Override
    public void getMine() {
        lifecycle(withNet(ApiWrapper.getInstance().getMine()))
                .subscribe(ApiWrapper.subscriber(
                        new ApiFinish2<Mine>() {
                            @Override
                            public void success(Mine mine) {
                                // The view is notified before the cached user info is updated, and
                                // without an isActive check unlike the other requests.
                                mView.getMine(true, mine, null);
                                // The cached user may be absent; then only the view is updated.
                                if (Self.getUserInfo() != null) {
                                    Self.getUserInfo().setName(mine.nickname);
                                    // An empty avatar URL keeps the existing portrait rather than
                                    // parsing an empty Uri.
                                    if (!TextUtils.isEmpty(mine.avatarUrl)) {
                                        Self.getUserInfo().setPortraitUri(Uri.parse(mine.avatarUrl));
                                    }
                                }
                            }

                            @Override
                            public void fail(ApiError error, String message) {
                                mView.getMine(false, null, message);
                            }
                        }));
    }

    @Override
    public void userPower() {
        lifecycle(withNet(ApiWrapper.getInstance().userPower()))
                .subscribe(ApiWrapper.subscriber(
                        new ApiFinish2<Power>() {
                            @Override
                            public void success(Power power) {
                                if (isActive()) {
                                    mView.getUserPower(true, power, null);
                                }
                            }

                            // Opens a blocking loading dialog for this request; stop closes it on
                            // both success and failure.
                            @Override
                            public void start() {
                                showDialog("正在加载");
                            }

                            @Override
                            public void stop() {
                                hideDialog();
                            }

                            @Override
                            public void fail(ApiError error, String message) {
                                if (isActive()) {
                                    mView.getUserPower(false, null, message);
                                }
                            }
                        }));
    }

    /**
     * Same pattern as userPower: dialog while loading, results passed on only while the view is
     * active.
     */
    @Override
    public void artistCheck() {
        lifecycle(withNet(ApiWrapper.getInstance().artistCheck()))
                .subscribe(ApiWrapper.subscriber(
                        new ApiFinish2<ArtistCheck>() {
                            @Override
                            public void success(ArtistCheck result) {
                                if (isActive()) {
                                    mView.artistCheck(true, result, null);
                                }
                            }

                            @Override
                            public void start() {
                                showDialog("正在加载");
                            }

                            @Override
                            public void stop() {
                                hideDialog();
                            }

                            @Override
                            public void fail(ApiError error, String message) {
                                if (isActive()) {
                                    mView.artistCheck(false, null, message);
                                }
                            }
                        }));
    }

}
