/*
 * Pairs the logistics screen with its presenter: the presenter's getLogistics(company, number)
 * request ends in the view's getLogistics(status, data, error) callback.
 */
package com.symetec.silkroad.mvp.shop.order.logistics;

import com.symetec.silkroad.data.entity.logistics.Logistics;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface LogisticsContract {
    interface View extends FDView {
        public void getLogistics(boolean status, Logistics logistics, String error);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void getLogistics(String companyName, String number);
    }
}
