/*
 * Loads the store home data, making one ApiWrapper request per contract method. Each reply goes to
 * the View method of the same name. Every request is wrapped in withNet and lifecycle before it is
 * subscribed. ApiWrapper.subscriber turns the outcome into a success or fail call on an
 * ApiFinish2. On success the view gets true, the data and a null message; on failure it gets
 * false, null data and the error message. mView, lifecycle, withNet and isActive are inherited
 * from FDPresenter.
 */
package com.symetec.silkroad.mvp.shop.home;

import com.symetec.silkroad.data.entity.Banner;
import com.symetec.silkroad.data.entity.ShopCartGoodsNum;
import com.symetec.silkroad.data.entity.StoreBlock;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

public class StoreHomePresenter extends StoreHomeContract.Presenter {

    @Override
    public void listBanner() {
        // The banner request passes the argument "2" unchanged, and both callbacks reach the view
        // only while isActive() is true.
        lifecycle(withNet(withNet(ApiWrapper.getInstance().listBanner("2")))).subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Banner>>() {
            @Override
            public void success(List<Banner> data) {
                if (isActive()) mView.listBanner(true, data, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                if (isActive()) mView.listBanner(false, null, msg);
            }
        }));
    }

    @Override
    public void listBlock() {
        lifecycle(withNet(ApiWrapper.getInstance().listStoreBlock())).subscribe(ApiWrapper.subscriber(new ApiFinish2<StoreBlock>() {
            @Override
            public void success(StoreBlock data) {
                // This callback calls mView without an isActive() check, so the view must still be
                // attached when the reply arrives.
                mView.listBlock(true, data, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.listBlock(false, null, msg);
            }
        }));
    }

    @Override
    public void listBoutique() {
        lifecycle(withNet(ApiWrapper.getInstance().listStoreBoutique())).subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Goods>>() {
            @Override
            public void success(List<Goods> data) {
                mView.listBoutique(true, data, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.listBoutique(false, null, msg);
            }
        }));
    }

    @Override
    public void listGallery(String type, String p) {
        // type and p are forwarded as given, and the page of goods arrives wrapped in a
        // ResultList.
        lifecycle(withNet(ApiWrapper.getInstance().listStoreGallery(type, p))).subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Goods>>() {
            @Override
            public void success(ResultList<Goods> data) {
                mView.listGallery(true, data, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                mView.listGallery(false, null, msg);
            }
        }));
    }

    @Override
    public void getCount() {
        lifecycle(withNet(ApiWrapper.getInstance().getShopCartGoodsNum())).subscribe(ApiWrapper.subscriber(new ApiFinish2<ShopCartGoodsNum>() {
            @Override
            public void success(ShopCartGoodsNum data) {
                // Cart counts reach the view only while isActive() is true, the same guard as
                // listBanner.
                if (isActive()) mView.getCount(true, data, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
                if (isActive()) mView.getCount(false, null, msg);
            }
        }));
    }
}
