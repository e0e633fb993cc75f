/*
 * Marks the welcome screen as seen by storing is_welcome as false, after which SplashPresenter
 * picks NORMAL.
 */
package com.symetec.silkroad.mvp.base.home;

import com.sellarel.fdroid.utils.SP;

public class WelcomePresenter extends WelcomeContract.Presenter {
    @Override
    public void welcome() {
        SP.put("is_welcome", false); // 修改变量值
    }
}
