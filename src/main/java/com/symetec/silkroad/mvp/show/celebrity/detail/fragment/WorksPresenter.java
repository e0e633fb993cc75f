/*
 * Fetches one page of an artist's goods for WorksFragment and reports the result through the
 * view's getWorks callback.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class WorksPresenter extends WorksContract.Presenter {

    @Override
    public void getWorks(User user, String pageNum, String pageSize) {
        // Requests goods for user.id, passing the page number and page size through as strings.
        // The call is wrapped by withNet and then lifecycle before it is subscribed.
        lifecycle(withNet(ApiWrapper.getInstance().listArtistGoods(user.id,pageNum,pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Goods>>() {
                    @Override
                    public void success(ResultList<Goods> goods) {
                        // The view is called only while isActive holds, so a reply that arrives
                        // otherwise is dropped.
                        if (isActive())
                            mView.getWorks(true,goods,null);
                    }

                    @Override
                    public void fail(ApiError apiError, String error) {
                        // A failure reports status false with a null list and the error text.
                        if (isActive())
                            mView.getWorks(false,null,error);
                    }
                }));
    }

}
