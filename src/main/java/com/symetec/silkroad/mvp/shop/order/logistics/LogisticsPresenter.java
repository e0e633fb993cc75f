/*
 * Looks up tracking entries by express number through ApiWrapper and bundles them with the company
 * name and number into one Logistics object for the view. The request is wrapped by withNet and
 * lifecycle. The view hears of success or failure only while isActive holds.
 */
package com.symetec.silkroad.mvp.shop.order.logistics;

import com.symetec.silkroad.data.entity.logistics.Logistics;
import com.symetec.silkroad.data.entity.order.Logistic;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

/**
 * 物流查询：按快递单号取物流轨迹，连同快递公司和单号交给 View.getLogistics。
 */
public class LogisticsPresenter extends LogisticsContract.Presenter {

    @Override
    public void getLogistics(final String companyName, final String number) {
        // Only number is sent to the service; companyName is used only to fill the result.
        lifecycle(withNet(ApiWrapper.getInstance().logistic(number)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Logistic>>() {
                    @Override
                    public void success(List<Logistic> list) {
                        // The result pairs the returned list with the caller's company and number,
                        // so the view shows exactly what it asked for.
                        Logistics logistics = new Logistics();
                        logistics.logisticsName = companyName;
                        logistics.logisticsNo = number;
                        logistics.list = list;
                        // When isActive is false, the built result is dropped instead of reaching
                        // the view.
                        if (isActive()) mView.getLogistics(true, logistics, null);
                    }

                    @Override
                    public void fail(ApiError apiError, String s) {
                        // On failure the view gets a null Logistics and the message in s.
                        if (isActive()) mView.getLogistics(false, null, s);
                    }
                }));
    }
}
