/*
 * Incoming chat-room message, built in one call from the sender's nickname and the text.
 */
package com.symetec.silkroad.data.entity.live;

/**
 * 聊天室收到的文字消息
 */
public class LiveMessage {

    public String nickname;
    public String content;

    public LiveMessage(String nickname, String content) {
        this.nickname = nickname;
        this.content = content;
    }
}
