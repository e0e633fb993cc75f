/*
 * Application entry point that sets framework flags, initializes local storage, sharing and JPush,
 * and then tries to open the chat connection through connect(). connect() does work only when the
 * device is online and Self reports a logged-in user, so chat starts only if it is called again
 * after both become true. In the main process it connects RongIM with the stored chat token. On
 * success it binds the push alias to the chat user id and installs a user-info provider that
 * fetches profiles through ApiWrapper. Incoming messages are mapped to SignalNewMessage type codes
 * and posted on the default RxBus.
 */
package com.symetec.silkroad.base;

import android.net.Uri;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.data.entity.Message;
import com.symetec.silkroad.data.entity.RongUserInfo;
import com.symetec.silkroad.data.signal.SignalNewMessage;
import com.symetec.silkroad.module.live.LiveEventMessage;
import com.symetec.silkroad.module.live.LiveGiftMessage;
import com.symetec.silkroad.module.live.LiveHeartMessage;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.symetec.silkroad.mvp.self.home.MinePresenter;
import com.sellarel.fdroid.base.FDApp;
import com.sellarel.fdroid.config.FDConfig;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.L;
import com.sellarel.fdroid.utils.NetworkUtil;
import com.sellarel.fdroid.utils.RxBus;
import com.sellarel.fdroid.utils.T;
import com.qiniu.pili.droid.streaming.StreamingEnv;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Set;

import org.litepal.LitePal;

public class BaseApp extends FDApp {
    /**
     * Set in onCreate right after super.onCreate(); it is null before that.
     */
    public static BaseApp baseApp;

    @Override
    protected void config() {

        FDConfig.SHOW_HTTP_LOG = false;
        FDConfig.SHOW_LOG = false;
        FDConfig.SP_NAME = "SilkRoad";
        FDConfig.SHOW_HTTP_EXCEPTION_INFO = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
        MultiDex.install(this);
        LitePal.initialize(this);
        UMShareAPI.get(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        PlatformConfig.setQQZone("", "");
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setSinaWeibo("", "",
                "https://api.weibo.com/oauth2/default.html");
        connect();
    }

    public void connect() {
        if (NetworkUtil.isConnectingToInternet(getApplicationContext()) && Self.isLogin()) {
            // Streaming and RongIM setup run in every process that gets here; only the connect
            // call and the receive listener below are limited to the main process.
            StreamingEnv.init(getApplicationContext());
            RongIM.init(this);
            RongIM.getInstance().setMessageAttachedUserInfo(true);
            // Custom live message types have to be registered with RongIM so that incoming content
            // can be decoded into these classes.
            RongIM.registerMessageType(LiveHeartMessage.class);
            RongIM.registerMessageType(LiveEventMessage.class);
            RongIM.registerMessageType(LiveGiftMessage.class);
            // A process name equal to the package name marks the main process; other processes
            // skip connecting.
            if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {
                // Token.get().tokenChat must hold a valid chat token. A rejected token only
                // produces the log in onTokenIncorrect, with no retry.
                RongIM.connect(Token.get().tokenChat, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {
                        L.d("nodawang", "连接聊天onTokenIncorrect");
                    }

                    /**
                     * 连接融云成功
                     *
                     * @param userid 当前 token 对应的用户 id
                     */
                    @Override
                    public void onSuccess(String userid) {
                        L.d("nodawang", "");
                        // 设置自己的信息
                        Self.setUserInfo(new UserInfo(userid, Token.get().nickname, Uri.EMPTY));
                        // Result code 0 is logged as success, and any other code is ignored.
                        JPushInterface.setAlias(getApplicationContext(), userid, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                if (i == 0) {
                                    L.i("nodawang", "推送用户设置成功 " + userid);
                                }
                            }
                        });
                        // The provider returns null at once and fetches the profile
                        // asynchronously. The result reaches RongIM through refreshUserInfoCache,
                        // so names and avatars appear only after the request completes.
                        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                            @Override
                            public UserInfo getUserInfo(String rongunionid) {
                                // 根据 rongunionid 去获取用户信息，并且同步到融云云端
                                ApiWrapper.getInstance().getUserInfo(rongunionid)
                                        .subscribe(ApiWrapper.subscriber(new ApiFinish2<RongUserInfo>() {
                                            @Override
                                            public void success(RongUserInfo userInfo) {
                                                UserInfo info = Self.getUserInfo();
                                                // When the fetched profile belongs to the logged-in
                                                // user, the shared Self info is also updated in
                                                // place.
                                                if (info.getUserId().equals(userInfo.rongUserId)) {
                                                    info.setName(userInfo.nickname);
                                                    info.setPortraitUri(Uri.parse(userInfo.avatarUrl));
                                                }
                                                String sessionid = null;
                                                // Also publishes the profile on RxBus as a Message
                                                // with a null session id and "0" as the last
                                                // argument.
                                                RxBus.getDefault().post(new Message(userInfo.rongUserId, userInfo.nickname, userInfo.avatarUrl, sessionid, null, "0"));
                                                RongIM.getInstance().refreshUserInfoCache(new UserInfo(userInfo.rongUserId, userInfo.nickname, Uri.parse(userInfo.avatarUrl)));
                                            }

                                            @Override
                                            public void fail(ApiError failType, String message) {
                                                // A failed fetch only shows a toast with the error
                                                // message.
                                                T.showS(getApplicationContext(), message);
                                            }
                                        }));
                                return null;
                            }
                        }, true);
                    }

                    /**
                     * 连接融云失败
                     *
                     * @param errorCode 错误码
                     */
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        L.d("nodawang", "");
                        L.d(errorCode + "");
                    }
                });
                RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                    /**
                     * 收到消息的处理。
                     *
                     * @param message 收到的消息实体。
                     * @param left    剩余未拉取消息数目。
                     */
                    @Override
                    public boolean onReceived(io.rong.imlib.model.Message message, int left) {
                        SignalNewMessage newMessage = null;
                        // Chat room content is coded 3 for LiveHeartMessage, 4 for
                        // LiveEventMessage, 5 for LiveGiftMessage and 2 for TextMessage. Any other
                        // chat room content leaves newMessage null and is not posted.
                        if (message.getConversationType() == Conversation.ConversationType.CHATROOM) {
                            if (message.getContent() instanceof LiveHeartMessage) {
                                newMessage = new SignalNewMessage(3, message.getContent());
                            } else if (message.getContent() instanceof LiveEventMessage) {
                                // Copies the sender name from the user info attached to the
                                // message, which setMessageAttachedUserInfo(true) above turns on.
                                // Without attached info, nickname keeps whatever it held.
                                if (message.getContent().getUserInfo() != null) {
                                    ((LiveEventMessage) message.getContent()).nickname = message.getContent().getUserInfo().getName();
                                }
                                newMessage = new SignalNewMessage(4, message.getContent());
                            } else if (message.getContent() instanceof LiveGiftMessage) {
                                if (message.getContent().getUserInfo() != null) {
                                    ((LiveGiftMessage) message.getContent()).nickname = message.getContent().getUserInfo().getName();
                                }
                                newMessage = new SignalNewMessage(5, message.getContent());
                            } else if (message.getContent() instanceof TextMessage) {
                                newMessage = new SignalNewMessage(2, message.getContent());
                            }
                        } else {
                            // Each message that is not from a chat room sets
                            // MinePresenter.UNREAD_MESSAGE and is posted as type 1.
                            MinePresenter.UNREAD_MESSAGE = true;
                            newMessage = new SignalNewMessage(1, message.getContent());
                        }
                        if (newMessage != null)
                            RxBus.getDefault().post(newMessage);
                        // Returns true for every message, including those that were not posted.
                        return true;
                    }
                });
            }
        }
    }
}
