/*
 * User permissions for going live and for submitting. Each is an Authority with a granted flag and
 * the page to open when the permission is missing.
 */
package com.symetec.silkroad.data.entity.power;

import java.io.Serializable;

/**
 * 用户权限
 */
public class Power implements Serializable {

    public Authority live;  // 直播
    public Authority post;  // 投稿

    public static class Authority implements Serializable {
        public boolean status;  // 是否有权限
        public String param;    // 没有权限时开通权限的页面
    }
}
