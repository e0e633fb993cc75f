/*
 * Requests the current user's power through the API. It shows a loading dialog for the length of
 * the request and passes either the Power or the error message to the view through getUserPower.
 * The view is reached only while the presenter is active.
 */
package com.symetec.silkroad.mvp.show.contribute.self;

import com.symetec.silkroad.data.entity.power.Power;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class ContributePowerPresenter extends ContributePowerContact.Presenter {


    @Override
    public void userPower() {

        lifecycle(withNet(ApiWrapper.getInstance().userPower()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Power>() {
                    @Override
                    public void success(Power power) {
                        if (ContributePowerPresenter.this.isActive()) {
                            mView.getUserPower(true, power, null);
                        }
                    }

                    @Override
                    public void start() {
                        // The dialog is shown and hidden regardless of isActive, unlike the view
                        // callbacks.
                        showDialog("正在加载");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError errorType, String message) {
                        if (ContributePowerPresenter.this.isActive()) {
                            mView.getUserPower(false, null, message);
                        }

                    }
                }));


    }

}
