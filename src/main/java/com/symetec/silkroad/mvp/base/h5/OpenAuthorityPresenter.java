/*
 * Runs two ApiWrapper requests, each wrapped in withNet and lifecycle, with a progress dialog
 * shown in start and hidden in stop. The status fetch shows the dialog with an empty message, and
 * the submit shows it with its own text. Each success and failure reaches the view only while
 * isActive() returns true, so a result arriving after that is dropped without touching mView.
 */
package com.symetec.silkroad.mvp.base.h5;

import com.symetec.silkroad.data.entity.apply.ApplyEditor;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class OpenAuthorityPresenter extends OpenAuthorityContract.Presenter {
    @Override
    public void getApplyEditor() {
        lifecycle(withNet(ApiWrapper.getInstance().getApplyEditor()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ApplyEditor>() {
                    @Override
                    public void success(ApplyEditor applyEditor) {
                        // Guarded the same way as fail, so both outcomes are either delivered or
                        // dropped under the same condition.
                        if (isActive())
                            mView.getApplyEditor(true, applyEditor, null);
                    }

                    @Override
                    public void start() {
                        // An empty message is passed here, while the submit request below passes
                        // visible text.
                        showDialog("");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError error, String errorMsg) {
                        if (isActive())
                            mView.getApplyEditor(false, null, errorMsg);
                    }
                }));
    }

    @Override
    public void applyEditor() {
        lifecycle(withNet(ApiWrapper.getInstance().applyEditor()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void success(Void v) {
                        if (isActive())
                            mView.applyEditor(true, null);
                    }

                    @Override
                    public void start() {
                        showDialog("提交中");
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }

                    @Override
                    public void fail(ApiError error, String errorMsg) {
                        if (isActive())
                            mView.applyEditor(false, errorMsg);
                    }
                }));
    }
}
