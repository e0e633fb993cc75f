/*
 * The invite page URL with the share content used to send it.
 */
package com.symetec.silkroad.data.entity;

import java.io.Serializable;

/**
 * 邀请好友
 */
public class InviteFriend implements Serializable {

    public String url;
    public Share share;
}
