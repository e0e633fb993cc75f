/*
 * Static state for the current user. Login status comes from Token.isExist, and userInfo is a
 * process-wide field that others set and read back unchanged.
 */
package com.symetec.silkroad.data.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.symetec.silkroad.mvp.base.auth.LoginActivity;

import io.rong.imlib.model.UserInfo;

/**
 * 当前用户
 */
public class Self {

    // 连接融云成功后设置的自己的信息
    private static UserInfo userInfo;

    /**
     * 是否已登录（本地保存有Token）
     */
    public static boolean isLogin() {
        return Token.isExist();
    }

    /**
     * 需要登录时打开登录页
     *
     * @return true 未登录（已打开登录页），false 已登录
     */
    public static boolean needLogin(Context context) {
        if (isLogin()) {
            return false;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        userInfo = info;
    }
}
