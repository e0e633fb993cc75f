/*
 * Declares the goods management presenter calls and the view callbacks that receive their results.
 * The calls are: list by status, with page and size as strings; delete; fetch info; take off the
 * shelf; and put on the shelf. Each callback gets a success flag and a message.
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.data.entity.goods.GoodsInfo;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 商品管理
 */
public interface GoodsManagerContract {
    abstract class Presenter extends FDPresenter<View> {
        public abstract void listGoods(String status, String page, String size);

        public abstract void goodsDelete(Goods goods);

        public abstract void goodsInfo(Goods goods, boolean start);

        public abstract void goodsShelfDown(Goods goods);
        public abstract void goodsShelfUp(Goods goods);
    }

    interface View extends FDView {
        void listGoods(boolean status, ResultList<Goods> list, String error);

        void goodsInfo(boolean status, boolean start, GoodsInfo goodsInfo, String msg);

        void goodsDelete(boolean status, String msg);

        void goodsShelfDown(boolean status, String msg);
        void goodsShelfUp(boolean status, String msg);
    }
}
