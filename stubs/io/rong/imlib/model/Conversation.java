// 替代融云 IMLib 2.x（io.rong）的 Conversation：会话类型 ConversationType，以及会话列表里的一条会话
// （最后一条消息、它的时间、未读数），由 RongIMClient 在收到私聊消息时记下。
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0), PRIVATE(1), DISCUSSION(2), GROUP(3), CHATROOM(4), CUSTOMER_SERVICE(5), SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Keeps no target id or conversation type, unlike IMLib's Conversation.
     */
    MessageContent latestMessage;
    long sentTime;
    int unreadMessageCount;

    /**
     * 替身内部用（RongIMClient 收到私聊消息时调用）：这条消息成为最后一条，未读数加一
     */
    public void received(Message message) {
        latestMessage = message.getContent();
        sentTime = message.getSentTime();
        unreadMessageCount++;
    }

    /**
     * 替身内部用：私聊界面打开，会话已读
     */
    public void read() {
        unreadMessageCount = 0;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
