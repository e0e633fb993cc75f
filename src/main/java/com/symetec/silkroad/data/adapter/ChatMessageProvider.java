package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.Message;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;
import com.sellarel.fdroid.utils.RxBus;

import me.drakeet.multitype.ItemViewProvider;

import rx.functions.Action1;

/**
 * Chat list rows showing the name, last message, time and unread badge.
 */
public class ChatMessageProvider extends ItemViewProvider<Message, ChatMessageProvider.ViewHolder> {

    ChatListener chatListener;

    public void setChatListener(ChatListener chatListener) {
        this.chatListener = chatListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.chat_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Message message) {
        holder.mMessage = message;
        BaseActivity.typeface(holder.chat_content, holder.chat_name, holder.time);
        holder.chat_name.setText(message.name);
        holder.chat_content.setText(message.content);
        holder.time.setText(message.time);
        // Calling equals on unreadMessageCount throws if the count is null. Only the exact string
        // "0" hides the badge.
        if (message.unreadMessageCount.equals("0")) {
            holder.msg_count.setVisibility(View.GONE);
        } else {
            holder.msg_count.setVisibility(View.VISIBLE);
            holder.msg_count.setText(message.unreadMessageCount);
        }
        Glide.with(holder.userIcon.getContext()).load(message.avatarUrl).into(holder.userIcon);
        // The repeat-click guard stops double taps from opening the chat twice.
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {

            @Override
            public void onSureClick(View v) {
                if (chatListener != null) {
                    chatListener.chat(message);
                }
                // The badge is cleared locally after a tap, whether or not a listener is set.
                holder.msg_count.setVisibility(View.GONE);
                message.unreadMessageCount = "0";
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the message last bound to this holder, so bus events can be matched against the
         * row currently shown.
         */
        Message mMessage;

        @BindView(R.id.userIcon)
        ImageView userIcon;

        @BindView(R.id.chat_name)
        TextView chat_name;

        @BindView(R.id.chat_content)
        TextView chat_content;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.msg_count)
        TextView msg_count;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder subscribes to the bus for its whole life, and the Subscription is never
            // kept. A matching event copies the new name and avatar into the bound message and
            // refreshes the entire adapter.
            RxBus.getDefault().get(Message.class)
                    .subscribe(new Action1<Message>() {
                        @Override
                        public void call(Message message) {
                            if (message.equals(mMessage)) {
                                mMessage.name = message.name;
                                mMessage.avatarUrl = message.avatarUrl;
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    public interface ChatListener {
        void chat(Message message);
    }
}
