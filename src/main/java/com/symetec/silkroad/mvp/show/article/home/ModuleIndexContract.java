/*
 * Declares the home page contract: the presenter loads the list of culture channels, and the view
 * gets the success flag, the channels or an error message.
 */
package com.symetec.silkroad.mvp.show.article.home;

import com.symetec.silkroad.data.entity.Channel;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

/**
 * 首页：文化频道
 */
public interface ModuleIndexContract {

    abstract class Presenter extends FDPresenter<View> {
        /**
         * 获取文化频道
         */
        public abstract void listChannel();
    }

    interface View extends FDView {
        void listChannel(boolean isOk, List<Channel> channels, String msg);
    }
}
