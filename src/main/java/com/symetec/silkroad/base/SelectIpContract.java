/*
 * MVP contract for the address screen: the view declares no callbacks, and the presenter writes
 * the stored address and exposes the Api record.
 */
package com.symetec.silkroad.base;

import com.symetec.silkroad.data.bean.Api;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface SelectIpContract {
    interface View extends FDView {

    }

    abstract class Presenter extends FDPresenter<View> {

        public abstract void selectIp(String ip);

        public abstract Api getApi();
    }
}
