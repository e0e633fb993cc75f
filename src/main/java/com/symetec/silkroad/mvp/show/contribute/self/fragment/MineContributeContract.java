/*
 * Pairs each Presenter request with a View callback. Every callback receives either status true
 * with the data and a null error, or status false with null data and the error message; userPower
 * answers through getUserPower.
 */
package com.symetec.silkroad.mvp.show.contribute.self.fragment;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.contribute.richtext.RichText;
import com.symetec.silkroad.data.entity.power.Power;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface MineContributeContract {
    interface View extends FDView{
        void listContribute(boolean status, ResultList<Article> articles, String error);
        void edit(boolean status, RichText richText, String error);
        void delete(boolean status, String error);
        void getUserPower(boolean status, Power power, String error);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listContribute(String pageNum, String pageSize);
        public abstract void edit(String subId);
        public abstract void delete(String subId);
        public abstract void userPower();
    }
}
