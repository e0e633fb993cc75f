// 替代融云 IMKit 2.x（io.rong）的 RongIM：聊天服务不重建，这只是让应用代码跑通的替身。
// init/connect/registerMessageType/setOnReceiveMessageListener 交给 RongIMClient；这里另管用户信息：
// startPrivateChat 发出私聊界面的 VIEW 意图（私聊界面打开，会话已读）；logout 交给 RongIMClient 断开；UserInfoProvider（设好后先问一次当前用户）、refreshUserInfoCache 的缓存，以及 setMessageAttachedUserInfo(true) 时发消息带上的当前用户信息。
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;
    private static final Map<String, UserInfo> USER_CACHE = new HashMap<String, UserInfo>();
    private boolean messageAttachedUserInfo;

    private RongIM() {
    }

    public static void init(Context context) {
        RongIMClient.init(context);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        synchronized (RongIM.class) {
            messageAttachedUserInfo = attach;
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
        return INSTANCE;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /**
     * 设了提供者且已连上时，先向它要一次当前用户的信息（发消息时要附带）；它可返回 null，稍后用
     * refreshUserInfoCache 补上。
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        String current = RongIMClient.getInstance().getCurrentUserId();
        synchronized (RongIM.class) {
            sUserInfoProvider = provider;
            sCacheUserInfo = isCacheUserInfo;
            if (provider == null || current == null || USER_CACHE.containsKey(current)) {
                return;
            }
        }
        UserInfo info = provider.getUserInfo(current);
        if (info != null && info.getUserId() != null && isCacheUserInfo) {
            synchronized (RongIM.class) {
                USER_CACHE.put(info.getUserId(), info);
            }
        }
    }

    public void refreshUserInfoCache(UserInfo info) {
        if (info == null || info.getUserId() == null) {
            return;
        }
        synchronized (RongIM.class) {
            USER_CACHE.put(info.getUserId(), info);
        }
    }

    /**
     * 打开与该用户的私聊界面：像 IMKit 一样发出 rong://<包名>/conversation/private?targetId=&title= 的 VIEW 意图
     * （会话界面由应用在清单中声明；替身不提供它）。
     */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        if (context == null || targetUserId == null || targetUserId.isEmpty()) {
            throw new IllegalArgumentException("context 与 targetUserId 不能为空");
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title == null ? "" : title).build();
        RongIMClient.getInstance().readPrivate(targetUserId);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (android.content.ActivityNotFoundException e) {
            // 替身不带聊天界面：没有界面接这个意图时什么也不做
        }
    }

    /**
     * 替身内部用（RongIMClient 发消息时调用）：开启了 setMessageAttachedUserInfo 时返回该用户的信息——
     * 先查缓存，没有就问 UserInfoProvider（它可返回 null，稍后用 refreshUserInfoCache 补上）。
     */
    public static UserInfo attachedUserInfo(String userId) {
        UserInfoProvider provider;
        synchronized (RongIM.class) {
            if (!INSTANCE.messageAttachedUserInfo || userId == null) {
                return null;
            }
            UserInfo cached = USER_CACHE.get(userId);
            if (cached != null) {
                return cached;
            }
            provider = sUserInfoProvider;
        }
        if (provider == null) {
            return null;
        }
        UserInfo info = provider.getUserInfo(userId);
        if (info != null && info.getUserId() != null) {
            synchronized (RongIM.class) {
                if (sCacheUserInfo) {
                    USER_CACHE.put(info.getUserId(), info);
                }
            }
        }
        return info;
    }
}
