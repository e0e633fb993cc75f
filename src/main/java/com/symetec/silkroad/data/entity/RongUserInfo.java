/*
 * A chat-service user id with nickname and avatar, kept apart from the app's own user id.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 融云用户信息
 */
public class RongUserInfo implements Serializable {

    public String rongUserId;
    public String nickname;
    public String avatarUrl;
}
