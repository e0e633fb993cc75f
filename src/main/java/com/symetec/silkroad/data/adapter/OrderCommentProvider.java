/*
 * Supplies editable rows for the goods in an order. Each row shows the cover, name, count and
 * price, plus a comment field with a "length/100" counter. Text typed into the comment field is
 * written straight back into goodsItem.goods.comment, so the item list itself carries the user's
 * comments. The holder remembers its current TextWatcher so that each bind can remove the previous
 * one before loading new text. The rating bar is bound but is not set or read here.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.util.MyRatingBar;

import me.drakeet.multitype.ItemViewProvider;

public class OrderCommentProvider extends ItemViewProvider<GoodsItem, OrderCommentProvider.ViewHolder>
{
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        return new ViewHolder(inflater.inflate(R.layout.layout_order_comment, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsItem goodsItem)
    {
        BaseActivity.typeface(holder.text_length, holder.goods_name, holder.goods_number, holder.order_comment);
        Glide.with(holder.goodsPic.getContext()).load(goodsItem.goods.coverUrl).into(holder.goodsPic);
        holder.goods_name.setText((goodsItem.goods.name));
        // The count gets an "x" prefix, e.g. a goodsCount of 3 shows as "x3".
        holder.goods_number.setText("x" + goodsItem.goodsCount);
        holder.goods_price.setText(goodsItem.goods.price);
        // The watcher from the previous bind is removed first, so in a recycled row typing
        // only writes into the item bound now.
        if (holder.commentWatcher != null)
        {
            holder.order_comment.removeTextChangedListener(holder.commentWatcher);
        }
        // Loaded while no watcher is attached, so filling in the saved comment neither writes back
        // nor updates the counter through the watcher.
        holder.order_comment.setText(goodsItem.goods.comment);
        // Counter for the loaded text, e.g. a 12-character comment shows "12/100". The 100 appears
        // only as text in this code.
        holder.text_length.setText(holder.order_comment.length() + "/100");
        holder.commentWatcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // After each edit, the counter is refreshed and the full text replaces the item's
                // stored comment.
                holder.text_length.setText(editable.length() + "/100");
                goodsItem.goods.comment = editable.toString();
            }
        };
        // Attached only after setText, so only the user's edits reach goodsItem.
        holder.order_comment.addTextChangedListener(holder.commentWatcher);
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_num)
        TextView goods_number;
        @BindView(R.id.order_comment)
        TextView order_comment;
        @BindView(R.id.rb_2)
        MyRatingBar myRatingBar;
        @BindView(R.id.text_length)
        TextView text_length;
        /**
         * The watcher attached by the latest bind, kept so the next bind can detach it.
         */
        TextWatcher commentWatcher;


        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
