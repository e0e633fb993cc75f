/*
 * Carries out the profile contract using network observables from ApiWrapper. Each public method
 * builds one request, wraps it with withNet and then lifecycle, and subscribes an ApiFinish2
 * callback that forwards the outcome to the view. Every success and fail callback returns early
 * unless isActive() holds, so mView is only touched while the presenter reports itself active. Of
 * the four requests, only the single-field save shows a progress dialog, opened in start and
 * closed in stop.
 */
package com.symetec.silkroad.mvp.self.profile;

import com.symetec.silkroad.data.entity.MineProfile;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

import rx.Observable;

public class MineProfilePresenter extends MineProfileContract.Presenter {

    /**
     * On success the view gets the profile with a null message; on failure it gets a null profile
     * with the message.
     */
    @Override
    public void getMineProfile() {
        lifecycle(withNet(ApiWrapper.getInstance().getMineProfile()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<MineProfile>() {
                    @Override
                    public void success(MineProfile data) {
                        if (!isActive()) return;
                        mView.getMineProfile(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.getMineProfile(false, null, msg);
                    }
                }));
    }

    @Override
    public void modify(final int field, final String value) {
        Observable<Void> observable;
        // Picks the endpoint by field code. NICKNAME and any code not listed fall through to
        // modifyProfile, so for example a field of 7 is saved as a nickname.
        switch (field) {
            case MineProfileContract.NAME:
                observable = ApiWrapper.getInstance().modifyProfileName(value);
                break;
            case MineProfileContract.INTRO:
                observable = ApiWrapper.getInstance().modifyProfileIntro(value);
                break;
            case MineProfileContract.ORGANIZATION:
                observable = ApiWrapper.getInstance().modifyProfileOrganization(value);
                break;
            case MineProfileContract.HONOR:
                observable = ApiWrapper.getInstance().modifyProfileHonor(value);
                break;
            case MineProfileContract.NICKNAME:
            default:
                observable = ApiWrapper.getInstance().modifyProfile(value);
                break;
        }
        // field and value are final so both callbacks can hand them back to the view unchanged,
        // whether the save worked or not.
        lifecycle(withNet(observable))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    // Unlike success and fail, start and stop make no isActive check.
                    @Override
                    public void start() {
                        showDialog("正在保存");
                    }

                    @Override
                    public void success(Void data) {
                        if (!isActive()) return;
                        mView.modify(true, field, value, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.modify(false, field, value, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }

    /**
     * Fetches the avatar URLs offered for selection; on failure the view gets a null list with the
     * message.
     */
    @Override
    public void listAvatar() {
        lifecycle(withNet(ApiWrapper.getInstance().listAvatar()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<String>>() {
                    @Override
                    public void success(List<String> data) {
                        if (!isActive()) return;
                        mView.listAvatar(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.listAvatar(false, null, msg);
                    }
                }));
    }

    /**
     * avatarUrl is echoed back on both success and failure so the view knows which image the
     * result concerns.
     */
    @Override
    public void modifyAvatar(final String avatarUrl) {
        lifecycle(withNet(ApiWrapper.getInstance().modifyAvatar(avatarUrl)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void success(Void data) {
                        if (!isActive()) return;
                        mView.modifyAvatar(true, avatarUrl, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.modifyAvatar(false, avatarUrl, msg);
                    }
                }));
    }
}
