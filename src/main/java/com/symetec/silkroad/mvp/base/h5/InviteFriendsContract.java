/*
 * Pairs the invite screen with its presenter: the presenter fetches invite data and supplies the
 * JavaScript bridge object, and the view receives the outcome through one callback carrying a
 * success flag.
 */
package com.symetec.silkroad.mvp.base.h5;

import com.symetec.silkroad.data.entity.InviteFriend;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface InviteFriendsContract {
    interface View extends FDView {
        void getInviteFriend(boolean isSuccess, InviteFriend inviteFriend, String failMsg);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract JavaScriptInterface getJS();
        public abstract void getInviteFriend();
    }
}
