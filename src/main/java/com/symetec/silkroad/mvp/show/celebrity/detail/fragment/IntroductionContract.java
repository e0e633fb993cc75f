/*
 * Defines the two sides of the introduction screen: a view that takes one fetch result, and a
 * presenter that starts the fetch for a given user.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.artist.Intro;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface IntroductionContract {
    interface View extends FDView {
        void getIntro(boolean success, Intro intro, String msg);
    }

    abstract class Presenter extends FDPresenter<IntroductionContract.View> {
        public abstract void getIntro(User user);
    }
}
