// 替代融云 IMLib 2.x（io.rong）的 IRongCallback：发送消息的回调（入库、成功、失败）。
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
