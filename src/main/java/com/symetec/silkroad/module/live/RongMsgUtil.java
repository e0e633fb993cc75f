package com.symetec.silkroad.module.live;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * 直播聊天室发消息
 */
public class RongMsgUtil {

    /**
     * 发一条文字消息
     */
    public static void sendChatRoomMessage(String roomId, String text, Callback callback) {
        sendChatRoomMessage(roomId, TextMessage.obtain(text), callback);
    }

    /**
     * 发一条任意内容的消息，callback 可以为 null
     */
    public static void sendChatRoomMessage(String roomId, MessageContent content, final Callback callback) {
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CHATROOM, roomId, content,
                null, null, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        if (callback != null) {
                            callback.onError(message, errorCode);
                        }
                    }
                });
    }

    /**
     * 发进出直播间的事件，不关心结果
     */
    public static void sendChatRoomEvent(String roomId, LiveEventMessage eventMessage) {
        sendChatRoomMessage(roomId, eventMessage, null);
    }

    public interface Callback {
        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
