/*
 * Builds one message list from three sources that arrive separately. System messages and question
 * subjects come from the presenter; private-chat conversations come from the chat SDK and are
 * later updated by new-message signals on RxBus. Each source keeps its own list field, and every
 * arrival rebuilds the whole list in show(), which puts a String header before each non-empty
 * group. Tapping a chat row comes back through chat() and opens the SDK's private chat screen.
 * Opening the screen, and each new chat signal, clears the shared unread flag on MinePresenter.
 */
package com.symetec.silkroad.mvp.shop.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.ChatMessageProvider;
import com.symetec.silkroad.data.entity.Message;
import com.symetec.silkroad.data.entity.MessageSubject;
import com.symetec.silkroad.data.entity.SystemMessage;
import com.symetec.silkroad.data.signal.SignalNewMessage;
import com.symetec.silkroad.mvp.self.home.MinePresenter;
import com.symetec.silkroad.util.MyAdapter;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;
import com.sellarel.fdroid.utils.RxBus;
import com.sellarel.fdroid.utils.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.Items;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 消息：系统消息、私信提问主题、私信会话（打开时的会话列表，和之后收到的私聊消息）
 */
public class MessageActivity extends BaseActivity<MessageContract.View, MessageContract.Presenter>
        implements MessageContract.View, ChatMessageProvider.ChatListener {

    /**
     * Multi-type adapter: each item's class picks its provider, so a String is a header, a Message
     * is a chat row, and so on.
     */
    private MyAdapter adapter;
    private TextView emptyView;
    private List<SystemMessage> systemMessages = new ArrayList<>();
    private List<MessageSubject> subjects = new ArrayList<>();
    /**
     * Newest chats come first, because newChat inserts at index 0. listConversations appends in
     * the SDK's order.
     */
    private List<Message> chats = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // 进入消息页即视为已读
        MinePresenter.UNREAD_MESSAGE = false;
        // init must run before the three loads, because their callbacks call show(), which needs
        // emptyView and adapter.
        init();
        mPresenter.listSystemMessage();
        mPresenter.getMessageSubject();
        listConversations();
    }

    @Override
    protected MessageContract.Presenter initPresenter() {
        return new MessagePresenter();
    }

    private void init() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        emptyView = (TextView) findViewById(R.id.emptyView);
        RecyclerView rv_message = (RecyclerView) findViewById(R.id.rv_message);
        typeface(title, emptyView);
        title.setText("消息");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        rv_message.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter();
        // Plain Strings in the item list are section titles, so every header added by show() is
        // drawn by SectionProvider.
        adapter.register(String.class, new SectionProvider());
        adapter.register(SystemMessage.class, new SystemMessageProvider());
        adapter.register(MessageSubject.class, new SubjectProvider());
        ChatMessageProvider chatMessageProvider = new ChatMessageProvider();
        chatMessageProvider.setChatListener(this);
        // Taps on chat rows come back through the ChatListener to chat() on this activity.
        adapter.register(Message.class, chatMessageProvider);
        rv_message.setAdapter(adapter);

        // 收到私聊消息时加入会话列表
        RxBus.getDefault().get(SignalNewMessage.class)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SignalNewMessage>bindToLifecycle())
                .subscribe(new Action1<SignalNewMessage>() {
                    @Override
                    public void call(SignalNewMessage signal) {
                        // Only signals of type 1 become chat rows; other types are ignored here.
                        if (signal.type == 1) {
                            newChat(signal);
                        }
                    }
                });
    }

    /**
     * 打开时列出已有的私聊会话（聊天 SDK 的会话列表）
     */
    private void listConversations() {
        // Fills chats and calls show(). A conversation whose latest message lacks sender info gets
        // no row, and a row that already has an equal entry in chats is not added twice.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    Message message = chatRow(conversation.getLatestMessage(), conversation.getSentTime(),
                            conversation.getUnreadMessageCount());
                    if (message != null && !chats.contains(message)) {
                        chats.add(message);
                    }
                }
                show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * 一条私聊消息所在的会话行：发送者、消息、时间与未读数
     */
    private Message chatRow(MessageContent messageContent, long time, int unread) {
        // Returns null when there is no message or no attached user info, since the row is keyed
        // and labelled by the sender. Callers skip null rows.
        UserInfo from = messageContent == null ? null : messageContent.getUserInfo();
        if (from == null) {
            return null;
        }
        // Only text messages show their text; any other content type shows the placeholder.
        String content = messageContent instanceof TextMessage
                ? ((TextMessage) messageContent).getContent() : "[消息]";
        // Time is hours and minutes only, e.g. a message at 14:05 on any day shows "14:05". The
        // unread count is stored as a string.
        return new Message(from.getUserId(), from.getName(),
                from.getPortraitUri() == null ? null : from.getPortraitUri().toString(), content,
                new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(time)), String.valueOf(unread));
    }

    private void newChat(SignalNewMessage signal) {
        // A new message that arrives while this screen is open does not leave the unread flag set.
        MinePresenter.UNREAD_MESSAGE = false;
        // Incoming rows use the arrival time and start with one unread.
        Message message = chatRow(signal.messageContent, System.currentTimeMillis(), 1);
        if (message == null) {
            return;
        }
        // If an equal row is already listed, it is removed and its unread count is carried forward
        // plus one, e.g. "2" becomes "3". A count that is not a number restarts at 1. In both
        // cases the row goes to the top.
        int index = chats.indexOf(message);
        if (index >= 0) {
            Message old = chats.remove(index);
            int unread = 0;
            try {
                unread = Integer.parseInt(old.unreadMessageCount);
            } catch (NumberFormatException e) {
                unread = 0;
            }
            message.unreadMessageCount = String.valueOf(unread + 1);
        }
        chats.add(0, message);
        show();
    }

    /**
     * 按分组刷新列表
     */
    private void show() {
        // Group order is fixed: chats, then system messages, then subjects. An empty group gets no
        // header, and the empty view shows only when all three are empty.
        Items items = new Items();
        if (chats.size() != 0) {
            items.add("私信");
            items.addAll(chats);
        }
        if (systemMessages.size() != 0) {
            items.add("系统消息");
            items.addAll(systemMessages);
        }
        if (subjects.size() != 0) {
            items.add("私信提问主题");
            items.addAll(subjects);
        }
        emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
        // The whole list is replaced on each call, so the three sources may arrive in any order.
        adapter.setItems(items);
    }

    @Override
    public void listSystemMessage(boolean isOk, ResultList<SystemMessage> list, String msg) {
        if (isOk) {
            // Clearing first makes a repeated load replace the group instead of appending
            // duplicates. A null result leaves the group empty.
            systemMessages.clear();
            if (list != null && list.getList() != null) {
                systemMessages.addAll(list.getList());
            }
            show();
        } else {
            T.showS(this, msg);
        }
    }

    @Override
    public void getMessageSubject(boolean isOk, List<MessageSubject> list, String msg) {
        if (isOk) {
            // Same replace-then-show rule as for system messages.
            subjects.clear();
            if (list != null) {
                subjects.addAll(list);
            }
            show();
        } else {
            T.showS(this, msg);
        }
    }

    /**
     * message.id is passed as the target user id; chatRow filled it from the sender's user id.
     */
    @Override
    public void chat(Message message) {
        // 私聊界面由融云提供
        RongIM.getInstance().startPrivateChat(this, message.id, message.name);
    }

    /**
     * 分组标题
     */
    class SectionProvider extends ItemViewProvider<String, SectionProvider.ViewHolder> {

        @NonNull
        @Override
        protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_message_section, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String section) {
            holder.section.setText(section);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView section;

            ViewHolder(View itemView) {
                super(itemView);
                section = (TextView) itemView.findViewById(R.id.section);
                // The typeface is set once per holder, not on every bind.
                typeface(section);
            }
        }
    }

    /**
     * 系统消息：未读的标题前显示红点
     */
    class SystemMessageProvider extends ItemViewProvider<SystemMessage, MessageViewHolder> {

        @NonNull
        @Override
        protected MessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // Uses the same layout and MessageViewHolder as SubjectProvider.
            return new MessageViewHolder(inflater.inflate(R.layout.item_system_message, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull MessageViewHolder holder, @NonNull SystemMessage message) {
            holder.title.setText(message.title);
            holder.content.setText(message.content);
            holder.time.setText(message.time);
            holder.unread.setVisibility(message.isRead ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 私信提问主题
     */
    class SubjectProvider extends ItemViewProvider<MessageSubject, MessageViewHolder> {

        @NonNull
        @Override
        protected MessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new MessageViewHolder(inflater.inflate(R.layout.item_system_message, parent, false));
        }

        @Override
        protected void onBindViewHolder(@NonNull MessageViewHolder holder, @NonNull MessageSubject subject) {
            holder.title.setText(subject.title);
            holder.content.setText(subject.content);
            holder.time.setText(subject.time);
            // unreadCount is a string: null or "0" hides the dot, and any other value, e.g. "3",
            // shows it.
            holder.unread.setVisibility(subject.unreadCount == null || "0".equals(subject.unreadCount) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * An inner class, not a static one, so it can call the activity's typeface(). It is shared by
     * SystemMessageProvider and SubjectProvider.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView title, content, time;
        View unread;

        MessageViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            content = (TextView) itemView.findViewById(R.id.content);
            time = (TextView) itemView.findViewById(R.id.time);
            // unread is a plain View that is only shown or hidden.
            unread = itemView.findViewById(R.id.unread);
            typeface(title, content, time);
        }
    }
}
