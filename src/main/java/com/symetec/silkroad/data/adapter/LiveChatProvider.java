/*
 * Renders one LiveChatMsg in two text views, showing the sender's nickname followed by a
 * full-width colon and then the message text.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.live.LiveChatMsg;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 直播聊天室里的一条文字消息（LiveChatMsg）："昵称：内容"。
 */
public class LiveChatProvider extends ItemViewProvider<LiveChatMsg, LiveChatProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_live_chat, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull LiveChatMsg liveChatMsg) {
        // The typeface is set on every bind, before the text is filled.
        BaseActivity.typeface(holder.nickname, holder.content);
        // The colon is appended in code rather than in the layout. For example, the nickname "abc"
        // displays as "abc：".
        holder.nickname.setText(liveChatMsg.nickname + "：");
        holder.content.setText(liveChatMsg.content);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
