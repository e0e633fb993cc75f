/*
 * Shows one Trends item as a feed row: author header, title, summary, one picture, time, and
 * counters for praise, comment and collect. onBindViewHolder fills every view from the Trends
 * object. It handles the cases with and without an author separately for the name, the avatar and
 * the follow button, then attaches six click handlers. Follow, praise, comment and collect go to
 * the TrendsClickListener field, set through setTrendsClickListener, and are ignored while that
 * field is null. The avatar and the row itself start activities directly, passing the User or the
 * Trends as an extra.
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
import com.symetec.silkroad.data.entity.Trends;
import com.symetec.silkroad.mvp.show.article.detail.ArticleDetailActivity;
import com.symetec.silkroad.mvp.show.celebrity.card.ArtistCardActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 发现页的名人动态（碎碎念）：作者头像、昵称和关注，标题、摘要、配图，底部点赞/评论/收藏。
 * 关注、点赞、评论、收藏交给 TrendsClickListener；点头像打开艺术家名片，点整行打开文章详情。
 */
public class CelebrityTrendsProvider extends ItemViewProvider<Trends, CelebrityTrendsProvider.ViewHolder> {

    /**
     * The handlers read this field when a tap happens, so it can be set after rows are already
     * bound.
     */
    TrendsClickListener trendsClickListener;

    public void setTrendsClickListener(TrendsClickListener trendsClickListener) {
        this.trendsClickListener = trendsClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_celebrity_trends, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Trends trends) {
        BaseActivity.typeface(holder.userName, holder.follow, holder.title, holder.content, holder.time,
                holder.zanNum, holder.commentNum, holder.collectNum);
        holder.title.setText(trends.title);
        holder.content.setText(trends.content);
        holder.time.setText(trends.time);
        // If the picture load fails, the row shows R.mipmap.logo.
        Glide.with(holder.picture.getContext()).load(trends.picUrl).error(R.mipmap.logo).into(holder.picture);
        // With no user there is nobody to follow, so the else branch blanks the name, resets the
        // avatar to the logo and removes the follow button. The else branch also undoes whatever
        // an earlier item left in this recycled row.
        if (trends.user != null) {
            holder.userName.setText(trends.user.nickname);
            Glide.with(holder.userIcon.getContext()).load(trends.user.avatarUrl).error(R.mipmap.logo).into(holder.userIcon);
            // Both labels are four characters long; the unfollowed label pads 关注 with full-width
            // spaces.
            holder.follow.setText(trends.user.isFollow ? "取消关注" : "　关注　");
            holder.follow.setVisibility(View.VISIBLE);
        } else {
            holder.userName.setText("");
            holder.userIcon.setImageResource(R.mipmap.logo);
            holder.follow.setVisibility(View.GONE);
        }
        holder.zanNum.setText(trends.praiseCount);
        // The icons show the state as last loaded. Nothing in this provider changes isPraise or
        // isCollection, so an icon changes only after the listener updates the item and the row is
        // bound again.
        holder.img_zan.setImageResource(trends.isPraise ? R.mipmap.zan : R.mipmap.zan1);
        holder.commentNum.setText(trends.commentCount);
        holder.collectNum.setText(trends.collectCount);
        holder.img_collect.setImageResource(trends.isCollection ? R.mipmap.collect : R.mipmap.collect1);

        // New handlers are attached on every bind, each capturing this bind's trends. A reused row
        // therefore reports the item it currently shows.
        holder.follow.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The listener gets the whole Trends, not just the user. The button is visible
                // only when trends.user was non-null at bind time.
                if (trendsClickListener != null) trendsClickListener.followListener(trends);
            }
        });
        holder.lin_zan.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (trendsClickListener != null) trendsClickListener.zanListener(trends);
            }
        });
        holder.lin_comment.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (trendsClickListener != null) trendsClickListener.commentListener(trends);
            }
        });
        holder.lin_collect.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (trendsClickListener != null) trendsClickListener.collectListener(trends);
            }
        });
        // The avatar can still be tapped when no user is bound and it shows the logo, so the user
        // is checked again before it is opened.
        holder.userIcon.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (trends.user != null) {
                    // The key "User" is how ArtistCardActivity receives the user.
                    v.getContext().startActivity(new Intent(v.getContext(), ArtistCardActivity.class).putExtra("User", trends.user));
                }
            }
        });
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The Trends goes out under the key "Article", the same key the article rows use
                // when they open ArticleDetailActivity.
                v.getContext().startActivity(new Intent(v.getContext(), ArticleDetailActivity.class).putExtra("Article", trends));
            }
        });
    }

    /**
     * The parameters are named article, but they carry the Trends that was bound to the tapped
     * row.
     */
    public interface TrendsClickListener {
        void zanListener(Trends article);

        void commentListener(Trends article);

        void collectListener(Trends article);

        void followListener(Trends trends);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView userIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.follow)
        TextView follow;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.picture)
        ImageView picture;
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
         * Runs once per holder. onBindViewHolder only rewrites content and listeners on the views
         * bound here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
