/*
 * Defines the splash screen's contract: the presenter starts launch work and can run an upgrade,
 * and the view gets the chosen start mode plus an extra string.
 */
package com.symetec.silkroad.mvp.base.home;

import com.symetec.silkroad.data.Constants;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface SplashContract {
  abstract class Presenter extends FDPresenter<View> {
    public abstract void start();

    public abstract void upgrade();
  }

  interface View extends FDView {
    void startComplete(Constants.START_MODE mode, String extra);
  }
}
