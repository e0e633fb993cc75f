/*
 * Defines the welcome screen's contract: a presenter with one welcome action and a view with no
 * callbacks.
 */
package com.symetec.silkroad.mvp.base.home;

import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface WelcomeContract {
    abstract class Presenter extends FDPresenter<View> {
        public abstract void welcome();
    }

    interface View extends FDView {

    }
}
