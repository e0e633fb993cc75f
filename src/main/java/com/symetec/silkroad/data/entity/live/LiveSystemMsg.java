/*
 * System line in the room message list, such as a user joining, with a nickname and text.
 */
package com.symetec.silkroad.data.entity.live;

/**
 * 聊天室列表中的一条系统消息（如 某某来了）
 */
public class LiveSystemMsg {

    public String nickname;
    public String content;

    public LiveSystemMsg(String nickname, String content) {
        this.nickname = nickname;
        this.content = content;
    }
}
