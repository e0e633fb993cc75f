/*
 * Shows an Article1 as a list row and holds the bottom-bar logic that the article rows share.
 * onBindViewHolder fills the header, title, summary, tag, time and single picture. It then passes
 * the holder's bar views to the static bindActions, which ColumnPicViewProvider also calls with
 * its own views. bindActions writes the praise, comment and collect counts and icons, and wires
 * four taps. Praise and collect go to the OnItemListener passed in. Comment opens CommentActivity
 * and the row opens ArticleDetailActivity, both with the article under the key "Article".
 */
package com.symetec.silkroad.data.adapter;

import android.content.Intent;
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
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 图文文章（Article1）：作者、标题、摘要、一张配图，底部点赞/评论/收藏。
 * 点整行打开文章详情，点评论打开评论页，点赞和收藏交给 OnItemListener。
 */
public class ColumnArticleViewProvider extends ItemViewProvider<Article1, ColumnArticleViewProvider.ViewHolder> {

    /**
     * Handed to bindActions on each bind and captured there. Rows bound before a later
     * setOnItemListener call keep the listener they were bound with.
     */
    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_column_article, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Article1 article) {
        BaseActivity.typeface(holder.title, holder.content, holder.userName, holder.tag, holder.time,
                holder.zanNum, holder.commentNum, holder.collectNum);
        holder.title.setText(article.title);
        holder.content.setText(article.content);
        holder.tag.setText(article.tag);
        holder.time.setText(article.time);
        // The else branch resets the name and the avatar, so a recycled row does not keep the
        // previous author.
        if (article.user != null) {
            holder.userName.setText(article.user.nickname);
            Glide.with(holder.userIcon.getContext()).load(article.user.avatarUrl).error(R.mipmap.logo).into(holder.userIcon);
        } else {
            holder.userName.setText("");
            holder.userIcon.setImageResource(R.mipmap.logo);
        }
        // If the picture load fails, the row shows R.mipmap.logo.
        Glide.with(holder.picture.getContext()).load(article.picUrl).error(R.mipmap.logo).into(holder.picture);
        // The holder's views are passed one by one because bindActions also serves
        // ColumnPicViewProvider, whose ViewHolder is a different class.
        bindActions(article, onItemListener, holder.itemView, holder.lin_zan, holder.img_zan, holder.zanNum,
                holder.lin_comment, holder.commentNum, holder.lin_collect, holder.img_collect, holder.collectNum);
    }

    /**
     * 三种文章条目共用：底部点赞、评论、收藏的数目和点击，点整行打开文章详情
     */
    static void bindActions(final Article article, final OnItemListener onItemListener, View itemView,
                            View lin_zan, ImageView img_zan, TextView zanNum, View lin_comment, TextView commentNum,
                            View lin_collect, ImageView img_collect, TextView collectNum) {
        // bindActions only displays the counts and the isPraise and isCollection flags; it never
        // changes them. After a praise or collect, the row changes only when the listener updates
        // the Article and the item is bound again.
        zanNum.setText(article.praiseCount);
        img_zan.setImageResource(article.isPraise ? R.mipmap.zan : R.mipmap.zan1);
        commentNum.setText(article.commentCount);
        collectNum.setText(article.collectCount);
        img_collect.setImageResource(article.isCollection ? R.mipmap.collect : R.mipmap.collect1);

        // Every call replaces the handlers of the item that was previously bound to these same
        // views, so taps always refer to the current article.
        lin_zan.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The tap is dropped without notice when no listener was passed in.
                if (onItemListener != null) onItemListener.setZanListener(article);
            }
        });
        lin_collect.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (onItemListener != null) onItemListener.setCollectListener(article);
            }
        });
        lin_comment.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // Comments open directly, without going through the listener. putExtra accepts the
                // article here only because Article is Serializable or Parcelable.
                v.getContext().startActivity(new Intent(v.getContext(), CommentActivity.class).putExtra("Article", article));
            }
        });
        // The handler covers the whole row. A tap on one of the three bar areas is handled by that
        // area's own listener instead.
        itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), ArticleDetailActivity.class).putExtra("Article", article));
            }
        });
    }

    /**
     * 文章列表的点赞、收藏点击，由持有列表的页面发请求并刷新条目
     */
    public interface OnItemListener {
        /**
         * Both callbacks take the base Article type, so one implementation serves Article1 and
         * Article2 rows alike.
         */
        void setZanListener(Article article);

        void setCollectListener(Article article);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView userIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.lin_zan)
        View lin_zan;
        @BindView(R.id.img_zan)
        ImageView img_zan;
        @BindView(R.id.zanNum)
        TextView zanNum;
        @BindView(R.id.lin_comment)
        View lin_comment;
        @BindView(R.id.commentNum)
        TextView commentNum;
        @BindView(R.id.lin_collect)
        View lin_collect;
        @BindView(R.id.img_collect)
        ImageView img_collect;
        @BindView(R.id.collectNum)
        TextView collectNum;

        /**
         * Binds the annotated fields once per holder. Each later bind only changes their content.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
