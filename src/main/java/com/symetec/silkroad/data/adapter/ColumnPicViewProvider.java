/*
 * Shows an Article2 as a row with an author header, title, tag, time and up to three pictures. It
 * reuses ColumnArticleViewProvider.bindActions for the bottom bar and its taps. The picUrl list
 * drives the three image slots in order: each slot with a URL is shown and loaded, and the rest
 * are hidden. The OnItemListener set here is the same interface the Article1 row uses, and it is
 * handed to bindActions on each bind.
 */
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
import com.symetec.silkroad.data.entity.column.Article2;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 图文文章（Article2）：作者、标题、摘要、一张配图，底部点赞/评论/收藏。
 * 点整行打开文章详情，点评论打开评论页，点赞和收藏交给 OnItemListener。
 */
public class ColumnPicViewProvider extends ItemViewProvider<Article2, ColumnPicViewProvider.ViewHolder> {

    /**
     * Captured by bindActions at bind time, so rows bound before a setOnItemListener call keep the
     * old value.
     */
    ColumnArticleViewProvider.OnItemListener onItemListener;

    public void setOnItemListener(ColumnArticleViewProvider.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_column_pic, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final Article2 article) {
        BaseActivity.typeface(holder.title, holder.userName, holder.tag, holder.time,
                holder.zanNum, holder.commentNum, holder.collectNum);
        holder.title.setText(article.title);
        holder.tag.setText(article.tag);
        holder.time.setText(article.time);
        // The else branch resets the name and the avatar, so a recycled row does not show the
        // previous author.
        if (article.user != null) {
            holder.userName.setText(article.user.nickname);
            Glide.with(holder.userIcon.getContext()).load(article.user.avatarUrl).error(R.mipmap.logo).into(holder.userIcon);
        } else {
            holder.userName.setText("");
            holder.userIcon.setImageResource(R.mipmap.logo);
        }
        // 最多显示三张，不足三张时空出的位置隐藏
        ImageView[] pictures = {holder.pic_1, holder.pic_2, holder.pic_3};
        List<String> urls = article.picUrl;
        // With two URLs, slots 0 and 1 are shown and slot 2 is hidden. With five URLs only the
        // first three are used. A null list hides all three slots.
        for (int i = 0; i < pictures.length; i++) {
            if (urls != null && i < urls.size()) {
                // Visibility is set in both branches because a recycled row may have hidden this
                // slot for an earlier item.
                pictures[i].setVisibility(View.VISIBLE);
                Glide.with(pictures[i].getContext()).load(urls.get(i)).error(R.mipmap.logo).into(pictures[i]);
            } else {
                // INVISIBLE keeps the slot's space in the layout, where GONE would remove it.
                pictures[i].setVisibility(View.INVISIBLE);
            }
        }
        // Article2 is accepted where bindActions expects Article. It therefore shares the praise,
        // comment and collect handling and the "Article" extra key with the Article1 row.
        ColumnArticleViewProvider.bindActions(article, onItemListener, holder.itemView, holder.lin_zan, holder.img_zan, holder.zanNum,
                holder.lin_comment, holder.commentNum, holder.lin_collect, holder.img_collect, holder.collectNum);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView userIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.pic_1)
        ImageView pic_1;
        @BindView(R.id.pic_2)
        ImageView pic_2;
        @BindView(R.id.pic_3)
        ImageView pic_3;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
