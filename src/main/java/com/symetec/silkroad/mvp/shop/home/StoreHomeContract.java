/*
 * Declares how the store home screen and its presenter talk to each other. The Presenter starts
 * five loads, and each result comes back through the View method of the same name. Every View
 * callback takes a success flag, the data and an error message. StoreHomePresenter passes null
 * data on failure and a null message on success.
 */
package com.symetec.silkroad.mvp.shop.home;

import com.symetec.silkroad.data.entity.Banner;
import com.symetec.silkroad.data.entity.ShopCartGoodsNum;
import com.symetec.silkroad.data.entity.StoreBlock;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

public interface StoreHomeContract {

    interface View extends FDView {
        void listBlock(boolean status, StoreBlock block, String error);
        void listBanner(boolean status, List<Banner> banner, String error);
        void listBoutique(boolean status, List<Goods> goods, String error);
        void listGallery(boolean status, ResultList<Goods> gallery, String error);
        void getCount(boolean status, ShopCartGoodsNum num, String error);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listBlock();
        public abstract void listBanner();
        public abstract void listBoutique();
        /**
         * type and p are strings and are passed unchanged into the gallery request by
         * StoreHomePresenter.
         */
        public abstract void listGallery(String type, String p);
        public abstract void getCount();
    }
}
