/*
 * MVP contract for the complaint screen: the presenter loads the user for an article and submits a
 * complaint, and the view gets each result with a status flag and error text.
 */
package com.symetec.silkroad.mvp.show.article.report;

import com.symetec.silkroad.data.entity.User;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface ComplainContract {

    interface View extends FDView {
        void getUser(boolean status,User user, String error);
        void complaint(boolean status, String error);
    }

    abstract class Presenter extends FDPresenter<View> {
        abstract public void getUser(String articleId);
        abstract public void complaint(String articleId, String reasonId, String content, List<String> picturePaths);
    }
}
