/*
 * Stores login credentials as LitePal rows. get returns the last saved row, so after repeated
 * saves the newest one wins.
 */
package com.symetec.silkroad.data.bean;

import org.litepal.crud.DataSupport;

/**
 * 登录凭证，登录接口返回 {"tokenValue":…,"tokenChat":…,"nickname":…}（本地只保存一条）
 */
public class Token extends DataSupport {

    private long id;
    public String tokenValue; // 请求头 Token
    public String tokenChat;  // 融云聊天 token
    public String nickname;

    /**
     * 取保存的凭证，未登录时返回null
     */
    public static Token get() {
        return DataSupport.findLast(Token.class);
    }

    public static boolean isExist() {
        Token token = get();
        // Counts as logged in only when a row exists and tokenValue is non-null and non-empty; a
        // row with an empty tokenValue counts as logged out.
        return token != null && token.tokenValue != null && !token.tokenValue.isEmpty();
    }

    public static void clear() {
        DataSupport.deleteAll(Token.class);
    }

    public long getId() {
        return id;
    }
}
