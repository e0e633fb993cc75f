/*
 * Gift line in the room message list, built from the sender's nickname and the gift name.
 */
package com.symetec.silkroad.data.entity.live;

/**
 * 聊天室列表中的一条礼物消息
 */
public class LiveGift {

    public String nickname;
    public String giftName;

    public LiveGift(String nickname, String giftName) {
        this.nickname = nickname;
        this.giftName = giftName;
    }
}
