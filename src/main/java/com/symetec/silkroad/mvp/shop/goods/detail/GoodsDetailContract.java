/*
 * Declares the two halves of the goods detail screen: an abstract presenter with one request
 * method per user action, and a view interface with one callback per request. Each asynchronous
 * request reports back through the view method of the same name, passing a success flag, the
 * result object and a message. getSpecificPicture and getJS return their answer directly and have
 * no callback.
 */
package com.symetec.silkroad.mvp.shop.goods.detail;

import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.symetec.silkroad.data.entity.OrderGoods;
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.data.entity.ShopCartGoodsNum;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.goods.GoodsSpecAttr;
import com.symetec.silkroad.data.entity.goods.SpecificPicture;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface GoodsDetailContract {
    abstract class Presenter extends FDPresenter<View> {
        public abstract void getGoods(Goods goods);

        public abstract void goodsCollection(Goods goods);

        /**
         * In GoodsDetailPresenter this lookup reads data filled by getGoods, so it returns null
         * until a goods load with pictures has succeeded.
         */
        public abstract SpecificPicture getSpecificPicture(List<GoodsSpecAttr> goodsSpecAttrs);

        public abstract void listGoodsEvaluate(Goods goods);

        public abstract void putInCarts(Goods goods, List<GoodsSpecAttr> goodsSpecAttrs, String number);

        public abstract void shopCollect(Shop shop);

        public abstract void goodsBuy(Goods goods, List<GoodsSpecAttr> goodsSpecAttrs, String number);

        public abstract void prise(GoodsEvaluate goodsEvaluate);

        public abstract void getCount();

        public abstract JavaScriptInterface getJS();

    }

    interface View extends FDView {
        /**
         * As GoodsDetailPresenter calls every callback here, msg is null on success, and on
         * failure the payload is null while msg carries the error text.
         */
        void getGoods(boolean success, Goods goods, String msg);

        void goodsCollection(boolean success, Goods goods, String msg);

        void listGoodsEvaluate(boolean success, List<GoodsEvaluate> goodsEvaluates, String msg);

        void putInCarts(boolean success, ShopCartGoodsNum number, String msg);

        void shopCollect(boolean success, Shop shop, String msg);

        void goodsBuy(boolean success, OrderGoods orderGoods, String msg);

        void prise(boolean success, GoodsEvaluate goodsEvaluate, String msg);

        void getCount(boolean success, ShopCartGoodsNum shopCartGoodsNum, String msg);
    }
}
