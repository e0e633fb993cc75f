/*
 * Pairs a presenter that requests the categories under a parent id with a view callback that
 * receives a success flag, the list and an error message.
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.Names;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

/**
 * 商品分类
 */
public interface GoodsCategoryContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listCategory(String id);
    }

    interface View extends FDView {
        void listCategory(boolean status, List<Names> list, String msg);
    }
}
