/*
 * Pairs the picker's view callbacks with the presenter's requests: the shown presenter answers
 * each request on the view method of the same name, passing a status flag, the data on success
 * (null on failure) and an error text on failure (null on success).
 */
package com.symetec.silkroad.mvp.shop.goods.filter;

import com.symetec.silkroad.data.entity.goods.GoodsSort;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

import me.drakeet.multitype.Items;

public interface CategoryFilterContract {
    interface View extends FDView {
        void listGoodsSort(boolean status, List<GoodsSort> goodsSorts, String error);

        void listGoodsSort324(boolean status, List<GoodsSort> goodsSorts, String error);

        /**
         * Items holds the headers and goods already flattened in display order.
         */
        void listGoodsSecond(boolean status, Items items, String error);

        void listGoodsSecond324(boolean status, Items items, String error);

    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listGoodsSort();

        public abstract void listGoodsSort324(String id);

        public abstract void listGoodsSecond(String id);

        public abstract void listGoodsSecond324(String id);

    }
}
