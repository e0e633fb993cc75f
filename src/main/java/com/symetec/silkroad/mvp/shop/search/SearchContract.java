/*
 * Pairs the search screen with its presenter. Presenter methods cover the stored history (list and
 * clear), goods search and recommendations. Search and recommendation results come back through
 * the view's search and goodsGuess callbacks as a status, data and error text.
 */
package com.symetec.silkroad.mvp.shop.search;

import com.symetec.silkroad.data.bean.SearchGoods;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

public interface SearchContract {
  interface View extends FDView {
    void search(boolean status, ResultList<Goods> goodses, String error);

    void goodsGuess(boolean status, List<Goods> goodses, String error);
  }

  abstract class Presenter extends FDPresenter<View> {

    /**
     * The activity treats a null or empty result as having no history.
     */
    public abstract List<SearchGoods> listSearchGoods();

    public abstract void clearSearchGoods();

    /**
     * The implementation names these parameters pageNum, pageSize, tagId and isBox.
     */
    public abstract void search(String content, String page, String size, String sortContent, boolean isUpdat);

    public abstract void goodsGuess();
  }
}
