/*
 * Loads the categories under a given parent id and hands them to the view, with a loading dialog
 * shown during the request. On failure it passes a null list and the message.
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;

import java.util.List;

public class GoodsCategoryPresenter extends GoodsCategoryContract.Presenter {
    @Override
    public void listCategory(String id) {
        lifecycle(withNet(ApiWrapper.getInstance().goodsCategory(id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish<List<Names>>() {
                    @Override
                    public void start() {
                        // The dialog calls in start and stop are not guarded by isActive().
                        // success and fail reach the view only while it is active.
                        showDialog("加载中");
                    }

                    @Override
                    public void success(List<Names> list) {
                        if (isActive()) {
                            mView.listCategory(true,list,null);
                        }
                    }

                    @Override
                    public void fail(ApiError apiError, String msg) {
                        if (isActive()) {
                            mView.listCategory(false,null,msg);
                        }
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }
}
