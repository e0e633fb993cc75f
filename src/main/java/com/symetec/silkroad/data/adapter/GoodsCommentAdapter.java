/*
 * Adapts an internal list of GoodsEvaluate, which the owner fills through setList by either
 * replacing it or appending a page. The context comes from the first parent seen in
 * onCreateViewHolder and is reused for inflation and Glide loads. Each bind fills the row from the
 * item at that position and creates a praise listener that captures that item. The listener
 * forwards the item to IsPraiseCommentListener when one is set.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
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
import com.symetec.silkroad.data.entity.GoodsEvaluate;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价列表：评价人头像、昵称、时间、内容和点赞数。点赞交给 IsPraiseCommentListener。
 */
public class GoodsCommentAdapter extends RecyclerView.Adapter<GoodsCommentAdapter.CommentHolder> {

    /**
     * Captured from the first parent. onBindViewHolder's Glide call relies on it, and that works
     * because RecyclerView creates a holder before it binds one.
     */
    private Context context;

    /**
     * This list is never null. getList hands out this same instance, so edits made through it
     * don't notify the adapter until the next setList or an explicit notify call.
     */
    private List<GoodsEvaluate> list = new ArrayList<>();

    IsPraiseCommentListener isPraiseCommentListener;

    public void setIsPraiseCommentListener(IsPraiseCommentListener isPraiseCommentListener) {
        this.isPraiseCommentListener = isPraiseCommentListener;
    }

    /**
     * isClear 为 true 时替换整个列表，为 false 时追加一页；两种情况都会刷新
     */
    public void setList(List<GoodsEvaluate> goodsEvaluates, boolean isClear) {
        // For example, with 10 rows, setList(page of 10, false) gives 20 rows, and setList(null,
        // true) empties the list and refreshes.
        if (isClear) {
            list.clear();
        }
        if (goodsEvaluates != null) {
            list.addAll(goodsEvaluates);
        }
        notifyDataSetChanged();
    }

    public List<GoodsEvaluate> getList() {
        return list;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new CommentHolder(LayoutInflater.from(context).inflate(R.layout.layout_goods_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        final GoodsEvaluate goodsEvaluate = list.get(position);
        BaseActivity.typeface(holder.userName, holder.time, holder.content, holder.zanNum);
        if (goodsEvaluate.user != null) {
            holder.userName.setText(goodsEvaluate.user.nickname);
            // Both branches set the name and avatar, so a recycled row never shows the previous
            // reviewer. If loading fails, the logo is shown.
            Glide.with(context).load(goodsEvaluate.user.avatarUrl).error(R.mipmap.logo).into(holder.userIcon);
        } else {
            holder.userName.setText("");
            holder.userIcon.setImageResource(R.mipmap.logo);
        }
        holder.time.setText(goodsEvaluate.time);
        holder.content.setText(goodsEvaluate.content);
        holder.zanNum.setText(goodsEvaluate.praiseCount);
        // The icon is chosen from isPraise on every bind, so a recycled row doesn't keep the
        // previous item's praised state.
        holder.img_zan.setImageResource(goodsEvaluate.isPraise ? R.mipmap.zan : R.mipmap.zan1);
        holder.lin_zan.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The callback receives the captured item, not a position, and the adapter itself
                // doesn't change the count or icon.
                if (isPraiseCommentListener != null) isPraiseCommentListener.isPraiseListener(goodsEvaluate);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView userIcon;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.lin_zan)
        View lin_zan;
        @BindView(R.id.img_zan)
        ImageView img_zan;
        @BindView(R.id.zanNum)
        TextView zanNum;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IsPraiseCommentListener {
        void isPraiseListener(GoodsEvaluate list);
    }
}
