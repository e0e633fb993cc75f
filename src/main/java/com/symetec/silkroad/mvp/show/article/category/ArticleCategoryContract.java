/*
 * Contract for the article category picker. The presenter fetches first-level categories for a
 * given id, and second-level categories with their third-level children for a chosen first-level
 * id. The view gets each reply with an ok flag, the list, and a message on failure.
 */
package com.symetec.silkroad.mvp.show.article.category;

import com.symetec.silkroad.data.entity.goods.GoodsCategorySecond;
import com.symetec.silkroad.data.entity.goods.GoodsSort;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

/**
 * 资讯分类筛选：一级分类（按子频道），二级分类（含三级）
 */
public interface ArticleCategoryContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void categoryFirst(String id);

        public abstract void categorySecond(String id);
    }

    interface View extends FDView {
        void categoryFirst(boolean isOk, List<GoodsSort> list, String msg);

        void categorySecond(boolean isOk, List<GoodsCategorySecond> list, String msg);
    }
}
