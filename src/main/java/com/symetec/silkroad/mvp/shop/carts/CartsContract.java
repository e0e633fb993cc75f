/*
 * Pairs each cart request on the presenter with a view callback of the same name. Each callback
 * reports a success flag, the payload on success and an error message on failure.
 */
package com.symetec.silkroad.mvp.shop.carts;

import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.ShopGoods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

/**
 * 购物车：列表、改数量、删除、结算
 */
public interface CartsContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void getCarts();

        /**
         * The same goodsItem is handed back in the view's setGoodsNum callback, whichever way the
         * request ends.
         */
        public abstract void setGoodsNum(GoodsItem goodsItem, int count);

        public abstract void delGoods(GoodsItem goodsItem);

        /**
         * ids 为选中的购物车商品 id，以逗号分隔
         */
        public abstract void clearing(String ids);
    }

    interface View extends FDView {
        void getCarts(boolean status, List<ShopGoods> shopGoods, String error);

        void setGoodsNum(boolean status, GoodsItem goodsItem, String error);

        void delGoods(boolean status, GoodsItem goodsItem, String error);

        void clearing(boolean status, OrderGoods orderGoods, String error);
    }
}
