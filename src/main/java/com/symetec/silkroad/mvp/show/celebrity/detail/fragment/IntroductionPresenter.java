/*
 * Fetches a user's introduction through ApiWrapper and hands the view a success flag, the Intro
 * and a message. Each callback first checks isActive(), so no reply reaches mView once the
 * presenter is inactive. user must be non-null, because user.id is read directly.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.artist.Intro;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class IntroductionPresenter extends IntroductionContract.Presenter {
    @Override
    public void getIntro(User user) {
        lifecycle(withNet(ApiWrapper.getInstance().getArtistIntro(user.id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Intro>() {
                    @Override
                    public void success(Intro intro) {
                        if (isActive()) {
                            mView.getIntro(true,intro,null);
                        }
                    }
                    @Override
                    public void fail(ApiError e, String msg) {
                        if (isActive()) {
                            mView.getIntro(false,null,msg);
                        }
                    }
                }));
    }
}
