/*
 * Fetches system messages and question subjects through ApiWrapper, each wrapped by lifecycle and
 * withNet, and passes the outcome to the view callback of the same name. The two requests are
 * independent, so the view may receive them in either order.
 */
package com.symetec.silkroad.mvp.shop.chat;

import com.symetec.silkroad.data.entity.MessageSubject;
import com.symetec.silkroad.data.entity.SystemMessage;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void listSystemMessage() {
        lifecycle(withNet(ApiWrapper.getInstance().listSystemMessage()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<SystemMessage>>() {
                    @Override
                    public void success(ResultList<SystemMessage> data) {
                        // Results are dropped when isActive() is false, so a late response does
                        // not reach the view.
                        if (!isActive()) return;
                        mView.listSystemMessage(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        // On failure the list is null and only the message is passed on.
                        mView.listSystemMessage(false, null, msg);
                    }
                }));
    }

    @Override
    public void getMessageSubject() {
        lifecycle(withNet(ApiWrapper.getInstance().getMessageSubject()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<MessageSubject>>() {
                    @Override
                    public void success(List<MessageSubject> data) {
                        if (!isActive()) return;
                        // Subjects arrive as a plain List, not a paged ResultList like system
                        // messages.
                        mView.getMessageSubject(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.getMessageSubject(false, null, msg);
                    }
                }));
    }
}
