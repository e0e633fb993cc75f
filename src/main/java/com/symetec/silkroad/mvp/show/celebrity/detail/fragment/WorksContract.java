/*
 * Contract for a paged list of a user's works as Goods: the presenter gets a user with page number
 * and size as strings, and the view gets either a ResultList or a message.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public interface WorksContract {
    interface View extends FDView {
        void getWorks(boolean success, ResultList<Goods> goods, String msg);
    }

    abstract class Presenter extends FDPresenter<WorksContract.View> {
        public abstract void getWorks(User user, String pageNum, String pageSize);
    }
}
