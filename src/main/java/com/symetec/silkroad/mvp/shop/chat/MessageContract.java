/*
 * Declares the two presenter loads for the message screen and their view callbacks. Each callback
 * takes a success flag, the data on success and a message on failure. Private chats are not part
 * of this contract.
 */
package com.symetec.silkroad.mvp.shop.chat;

import com.symetec.silkroad.data.entity.MessageSubject;
import com.symetec.silkroad.data.entity.SystemMessage;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

import java.util.List;

/**
 * 消息：系统消息、私信提问主题
 */
public interface MessageContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void listSystemMessage();

        public abstract void getMessageSubject();
    }

    interface View extends FDView {
        void listSystemMessage(boolean isOk, ResultList<SystemMessage> list, String msg);

        void getMessageSubject(boolean isOk, List<MessageSubject> list, String msg);
    }
}
