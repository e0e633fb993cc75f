/*
 * Chat line in the room message list, built from the sender's nickname and the text.
 */
package com.symetec.silkroad.data.entity.live;

/**
 * 聊天室列表中的一条文字消息
 */
public class LiveChatMsg {

    public String nickname;
    public String content;

    public LiveChatMsg(String nickname, String content) {
        this.nickname = nickname;
        this.content = content;
    }
}
