/*
 * Carries a received message content together with an int code naming its kind, so subscribers can
 * branch on it.
 */
package com.symetec.silkroad.data.signal;

import io.rong.imlib.model.MessageContent;

/**
 * 收到新消息（RxBus事件）
 * type: 1 私聊消息 2 聊天室文字 3 点赞 4 进出直播间 5 礼物
 */
public class SignalNewMessage {

    public int type;
    public MessageContent messageContent;

    public SignalNewMessage(int type, MessageContent messageContent) {
        this.type = type;
        this.messageContent = messageContent;
    }
}
