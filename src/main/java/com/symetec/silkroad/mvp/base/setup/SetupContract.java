package com.symetec.silkroad.mvp.base.setup;

import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

/**
 * 设置：意见反馈、退出登录
 */
public interface SetupContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void feedback(String title, String content);

        public abstract void logout();
    }

    interface View extends FDView {
        void feedback(boolean isOk, String msg);

        void logout();
    }
}
