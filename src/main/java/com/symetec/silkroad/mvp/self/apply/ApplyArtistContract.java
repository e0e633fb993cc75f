/*
 * Declares the view and presenter pair for the artist application screen: the presenter takes the
 * form's fields, and the view gets one result callback.
 */
package com.symetec.silkroad.mvp.self.apply;

import com.symetec.silkroad.data.entity.Names;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

public interface ApplyArtistContract {

    public interface View extends FDView {
        /**
         * The presenter calls this with (true, data, null) on success and (false, null, msg) on
         * failure, so only one of result and msg is set.
         */
        void apply(boolean success, String result, String msg);
    }

    public abstract class Presenter extends FDPresenter<ApplyArtistContract.View> {
        public abstract void apply(String name, String sex, String birthday, String qq, String phone, String email, String address, String school,
                                   List<Names> hobby_person, List<String> hobby_api, List<String> grade, String article, String type, String id, List<String> idCardPictures,
                                   String description, String shopName);
    }
}
