/*
 * Fetches invite data through ApiWrapper, wrapped with withNet and lifecycle, and reports it
 * through the view's single callback. On success the view gets the InviteFriend with a null
 * message; on failure it gets null data with the error message. getJS builds the bridge object
 * from the presenter's context.
 */
package com.symetec.silkroad.mvp.base.h5;

import com.symetec.silkroad.data.entity.InviteFriend;
import com.symetec.silkroad.mvp.base.assit.JavaScriptInterface;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class InviteFriendsPresenter extends InviteFriendsContract.Presenter  {
    @Override
    public JavaScriptInterface getJS() {
        // A new bridge instance is returned on every call, not a cached one.
        return new JavaScriptInterface(getContext());
    }

    @Override
    public void getInviteFriend() {
        // No start or stop handlers are given here, so no progress dialog is shown during this
        // request.
        lifecycle(withNet(ApiWrapper.getInstance().getInviteFriend()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<InviteFriend>() {
                    @Override
                    public void success(InviteFriend inviteFriend) {
                        mView.getInviteFriend(true,inviteFriend,null);
                    }

                    @Override
                    public void fail(ApiError error, String errorMsg) {
                        mView.getInviteFriend(false,null,errorMsg);
                    }
                }));
    }
}
