// 替代融云 IMLib 2.x（io.rong）的 RongIMClient：聊天服务不重建，这只是让应用代码跑通的替身，没有网络。
// connect：token 非空即连上，token 本身就是当前用户 id（token 为空回调 onTokenIncorrect）；
// joinChatRoom / quitChatRoom 记下所在的聊天室；sendMessage 发往所在的聊天室时成功。像真的服务一样，
// 聊天室消息只投给别的成员，不回送给发送者自己：应用在发送成功后自己显示所发的文字、礼物、心和进场。
// 替身里没有别的成员，receiveFromChatRoom 扮演他们：把一条消息（经 encode 与 (byte[]) 构造解码出的副本）
// 交给 setOnReceiveMessageListener 注册的监听；receivePrivate 扮演别的用户发来私聊消息，并记进当前用户的
// 会话列表（getConversationList，新的在前）。logout 断开：之后的私聊消息不再投递。所有回调都在主线程。
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

public class RongIMClient {

    private static final String TAG = "RongIMClient";
    /**
     * 发往聊天室的消息是否回送给本机的接收监听。真的服务不回送，应用也是照此写的（发送成功后自己显示），
     * 打开它会让自己发的文字、礼物、进场在本机显示两次。
     */
    private static final boolean ECHO_CHATROOM = false;

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        IPC_DISCONNECT(-2, "IPC is not connected"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist"),
        RC_MSG_RESP_TIMEOUT(30003, "Server response timeout"),
        PARAMETER_ERROR(33003, "the parameter is error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public static abstract class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private Context context;
    private String currentUserId;
    private final Set<Class<? extends MessageContent>> messageTypes = new HashSet<Class<? extends MessageContent>>();
    private final Set<String> chatRooms = new HashSet<String>();
    private OnReceiveMessageListener receiveListener;
    private int nextMessageId = 1;
    /** 每个用户的私聊会话，按对方用户 id */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<String, Map<String, Conversation>>();

    private RongIMClient() {
        messageTypes.add(TextMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /**
     * 注册自定义消息类型；类上必须有 @MessageTag。
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(MessageTag.class) == null) {
            throw new IllegalArgumentException(type.getName() + " 没有 @MessageTag 注解");
        }
        synchronized (INSTANCE) {
            INSTANCE.messageTypes.add(type);
        }
    }

    /**
     * Unlike the real client, which checks the token with the server and reports the user id it
     * maps to, this stub has no network. Any non-empty token is accepted and becomes the current
     * user id, so onSuccess receives the token itself.
     */
    public static RongIMClient connect(final String token, final ConnectCallback callback) {
        final ErrorCode error;
        synchronized (INSTANCE) {
            if (INSTANCE.context == null) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (TextUtils.isEmpty(token)) {
                error = null;
                INSTANCE.currentUserId = null;
            } else {
                error = null;
                INSTANCE.currentUserId = token;
                INSTANCE.chatRooms.clear();
            }
        }
        if (callback != null) {
            main().post(new Runnable() {
                @Override
                public void run() {
                    if (error != null) {
                        callback.onError(error);
                    } else if (TextUtils.isEmpty(token)) {
                        callback.onTokenIncorrect();
                    } else {
                        callback.onSuccess(token);
                    }
                }
            });
        }
        return INSTANCE;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        synchronized (INSTANCE) {
            INSTANCE.receiveListener = listener;
        }
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * 退出登录：断开连接，离开所有聊天室
     */
    public synchronized void logout() {
        currentUserId = null;
        chatRooms.clear();
    }

    /**
     * 当前用户的会话列表，最近有消息的在前；没有连上时回调 onError。
     */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        // Only conversations created by receivePrivate are listed here. Sending a private message
        // adds none, unlike the real client, whose local store also keeps conversations that have
        // only sent messages.
        final List<Conversation> list;
        synchronized (this) {
            list = currentUserId == null ? null : new ArrayList<Conversation>(conversationsOf(currentUserId).values());
        }
        if (list != null) {
            Collections.sort(list, new Comparator<Conversation>() {
                @Override
                public int compare(Conversation a, Conversation b) {
                    return Long.compare(b.getSentTime(), a.getSentTime());
                }
            });
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (list == null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                } else {
                    callback.onSuccess(list);
                }
            }
        });
    }

    /**
     * 替身内部用（私聊界面打开时）：与该用户的会话已读
     */
    public synchronized void readPrivate(String targetId) {
        Conversation conversation = currentUserId == null ? null : conversationsOf(currentUserId).get(targetId);
        if (conversation != null) {
            conversation.read();
        }
    }

    private Map<String, Conversation> conversationsOf(String userId) {
        Map<String, Conversation> map = conversations.get(userId);
        if (map == null) {
            map = new HashMap<String, Conversation>();
            conversations.put(userId, map);
        }
        return map;
    }

    /**
     * defMessageCount is ignored here. The real client fetches that many recent messages of the
     * room on joining, but this stub only records the room id, so no history arrives.
     */
    public void joinChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        final ErrorCode error;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else if (TextUtils.isEmpty(chatRoomId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                error = null;
                chatRooms.add(chatRoomId);
            }
        }
        post(callback, error);
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        final ErrorCode error;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else {
                error = null;
                chatRooms.remove(chatRoomId);
            }
        }
        post(callback, error);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * pushContent and pushData are ignored because this stub has no server and no push. The real
     * client uses them for the offline push notification. Success here only means the checks
     * passed, and nothing reaches any other user.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        final ErrorCode error;
        final OnReceiveMessageListener listener;
        MessageContent content = message.getContent();
        synchronized (this) {
            message.setMessageId(nextMessageId++);
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentTime(System.currentTimeMillis());
            if (content != null) {
                MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
                message.setObjectName(tag != null ? tag.value() : null);
            }
            if (content == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())
                    || !messageTypes.contains(content.getClass())) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (currentUserId == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                    && !chatRooms.contains(message.getTargetId())) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                error = null;
            }
            listener = receiveListener;
        }
        if (error == null && content.getUserInfo() == null) {
            // 设置了 setMessageAttachedUserInfo(true) 时带上当前用户的信息
            content.setUserInfo(RongIM.attachedUserInfo(message.getSenderUserId()));
        }
        if (callback != null) {
            callback.onAttached(message);
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onError(message, error);
                } else {
                    callback.onSuccess(message);
                }
            }
        });
        if (ECHO_CHATROOM && error == null && listener != null
                && message.getConversationType() == Conversation.ConversationType.CHATROOM) {
            final Message received = received(message);
            main().post(new Runnable() {
                @Override
                public void run() {
                    listener.onReceived(received, 0);
                }
            });
        }
    }

    /**
     * 聊天室里别的成员（senderUserId，可带 content 的用户信息）发来一条消息：当前用户在该聊天室里时，
     * 像经过网络一样解码出副本，在主线程交给接收监听；返回是否投递了。
     */
    public boolean receiveFromChatRoom(String chatRoomId, String senderUserId, MessageContent content) {
        // The real client has no such method. It exists only in this stub, where it plays another
        // member of the chat room so that incoming messages can be produced.
        final OnReceiveMessageListener listener;
        synchronized (this) {
            if (content == null || !chatRooms.contains(chatRoomId) || !messageTypes.contains(content.getClass())) {
                return false;
            }
            listener = receiveListener;
        }
        if (listener == null) {
            return false;
        }
        Message sent = Message.obtain(chatRoomId, Conversation.ConversationType.CHATROOM, content);
        sent.setSenderUserId(senderUserId);
        sent.setSentTime(System.currentTimeMillis());
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        sent.setObjectName(tag != null ? tag.value() : null);
        final Message received = received(sent);
        main().post(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(received, 0);
            }
        });
        return true;
    }

    /**
     * 别的用户（senderUserId，可带 content 的用户信息）发来一条私聊消息：已连上时，像经过网络一样解码出副本，
     * 在主线程交给接收监听；返回是否投递了。
     */
    public boolean receivePrivate(String senderUserId, MessageContent content) {
        // The real client has no such method. It exists only in this stub, where it plays another
        // user sending a private message and records it in the current user's conversation list.
        final OnReceiveMessageListener listener;
        synchronized (this) {
            if (content == null || currentUserId == null || !messageTypes.contains(content.getClass())) {
                return false;
            }
            listener = receiveListener;
        }
        if (listener == null) {
            return false;
        }
        Message sent = Message.obtain(senderUserId, Conversation.ConversationType.PRIVATE, content);
        sent.setSenderUserId(senderUserId);
        sent.setSentTime(System.currentTimeMillis());
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        sent.setObjectName(tag != null ? tag.value() : null);
        final Message received = received(sent);
        synchronized (this) {
            Map<String, Conversation> map = conversationsOf(currentUserId);
            if (!map.containsKey(senderUserId)) {
                map.put(senderUserId, new Conversation());
            }
            map.get(senderUserId).received(received);
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                listener.onReceived(received, 0);
            }
        });
        return true;
    }

    /**
     * 聊天室里的消息到达：像经过网络一样 encode 再解码成新的内容对象。
     */
    private Message received(Message sent) {
        Message message = Message.obtain(sent.getTargetId(), sent.getConversationType(), copy(sent.getContent()));
        synchronized (this) {
            message.setMessageId(nextMessageId++);
        }
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(sent.getSenderUserId());
        message.setSentTime(sent.getSentTime());
        message.setReceivedTime(System.currentTimeMillis());
        message.setObjectName(sent.getObjectName());
        return message;
    }

    private static MessageContent copy(MessageContent content) {
        try {
            Constructor<? extends MessageContent> ctor = content.getClass().getDeclaredConstructor(byte[].class);
            ctor.setAccessible(true);
            return ctor.newInstance((Object) content.encode());
        } catch (Exception e) {
            Log.w(TAG, "无法经 encode 解码 " + content.getClass().getName() + "，交回原对象", e);
            return content;
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static void post(final OperationCallback callback, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess();
                }
            }
        });
    }
}
