/*
 * Fetches freight template data through ApiWrapper and reports it to the contract's view. Each
 * request is wrapped by withNet and lifecycle before subscribing. Every success or failure
 * callback checks isActive before touching mView, so a result arriving after the view is gone is
 * dropped. Only the template-rule request shows a dialog, from start to stop.
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.FreightTemplate;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class EditFreightPresenter extends EditFreightContract.Presenter {

    @Override
    public void freightList() {
        lifecycle(
                withNet(ApiWrapper.getInstance().freightList())
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Names>>() {

            @Override
            public void success(List<Names> names) {
                // On success the error argument is null; on failure the list is null and s carries
                // the message.
                if (isActive()) {
                    mView.freightList(true, names, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.freightList(false, null, s);
                }
            }
        }));
    }

    @Override
    public void freightTemplate(final Names names) {
        // names must be non-null, because its id is read while the request is built, before
        // anything is subscribed.
        lifecycle(
                withNet(ApiWrapper.getInstance().freightTemplate(names.id))
        ).subscribe(ApiWrapper.subscriber(new ApiFinish2<List<FreightTemplate>>() {

            @Override
            public void start() {
                showDialog(null);
            }

            @Override
            public void stop() {
                hideDialog();
            }

            @Override
            public void success(List<FreightTemplate> templates) {
                if (isActive()) {
                    // The same names object is handed back with the rules so the view knows which
                    // template they belong to.
                    mView.freightTemplate(true, names, templates, null);
                }
            }

            @Override
            public void fail(ApiError apiError, String s) {
                if (isActive()) {
                    mView.freightTemplate(false, names, null, s);
                }
            }
        }));
    }
}
