/*
 * Defines what the goods-creation screen and its presenter must provide each other: the view
 * receives the upload result and progress calls, and the presenter takes all form data in one
 * call.
 */
package com.symetec.silkroad.mvp.self.goods;

import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.contribute.richtext.content.RichContent;
import com.symetec.silkroad.data.entity.goods.GoodsAddSpec;
import com.symetec.silkroad.data.entity.goods.GoodsDisplay;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface GoodsAddContract {
    interface View extends FDView{
        void goodsAdd(boolean status,String error);

        void showProgress(String progress);

        void hideProgress();
    }

    /**
     * goodsAdd receives the collected form data; the activity passes "0" as id for a new item.
     */
    abstract class Presenter extends FDPresenter<View>{
        public abstract void goodsAdd(String id, String goodsName, List<GoodsDisplay> goodsDisplayList, Names names, List<GoodsAddSpec> goodsProperties, Names templateName, List<RichContent> richContentList);
    }
}
