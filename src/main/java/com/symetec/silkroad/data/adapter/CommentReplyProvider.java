/*
 * Shows one CommentReply as a header line above its content, and turns a tap on the row into a
 * reply aimed at that reply's author. The holder keeps the bound CommentReply, so the click
 * handler, registered once in the constructor, always acts on the row's current data. The tap
 * passes the layout position, the commentId and the author to CommentActivity.reply.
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
import com.symetec.silkroad.data.entity.comment.CommentReply;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 评论下的回复（CommentReply），显示在所属评论下面："回复人 回复 被回复人：内容"。
 * 点一条回复就回复这条回复的作者，仍挂在同一条评论（commentId）下。
 */
public class CommentReplyProvider extends ItemViewProvider<CommentReply, CommentReplyProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_comment_reply, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentReply commentReply) {
        // Stored so that onClick, which is registered only once per holder, reads the item
        // currently bound instead of the one present when the holder was created.
        holder.commentReply = commentReply;
        // A missing author gives an empty name. For example, user "A" with toUser "B" shows "A 回复
        // B：", and user "A" with no toUser shows "A：".
        String name = commentReply.user == null ? "" : commentReply.user.nickname;
        // 没有被回复人时只显示回复人
        if (commentReply.toUser != null) {
            holder.replyName.setText(name + " 回复 " + commentReply.toUser.nickname + "：");
        } else {
            holder.replyName.setText(name + "：");
        }
        holder.replyContent.setText(commentReply.content);
    }

    /**
     * holder 记住绑定的回复，点击时取它的 commentId 和作者
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CommentReply commentReply;
        @BindView(R.id.replyName)
        TextView replyName;
        @BindView(R.id.replyContent)
        TextView replyContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The typeface and the click listener are set once here, not on each bind, because
            // they don't depend on the item.
            BaseActivity.typeface(replyName, replyContent);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // 行的 context 必须是 CommentActivity
            if (commentReply == null || commentReply.user == null) return;
            // The guard above skips holders not yet bound and replies without an author, since
            // reply needs a user. The cast requires the list to live inside a CommentActivity.
            CommentActivity commentActivity = (CommentActivity) v.getContext();
            commentActivity.reply(getLayoutPosition(), commentReply.commentId, commentReply.user);
        }
    }
}
