/*
 * Shows a list of GoodsItem entries in a RecyclerView as order_goods_item rows, each with cover
 * image, name, price, count and spec. The caller passes the list through setList, which also
 * forces a full redraw. getItemCount reads that list on each layout pass, and onBindViewHolder
 * reads entries from it by position. The Context is captured from the first parent seen, then
 * reused for inflating rows and for Glide image loads.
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
import com.symetec.silkroad.data.entity.GoodsItem;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailHolder> {

    /**
     * Null until the first onCreateViewHolder, which takes it from the parent. Binding relies on
     * it, which works because a holder is always created before it is bound.
     */
    Context context;

    List<GoodsItem> list;

    /**
     * Keeps the caller's list reference, so later changes made to that list only show after
     * another notify call.
     */
    public void setList(List<GoodsItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public OrderDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new OrderDetailHolder(LayoutInflater.from(context).inflate(R.layout.order_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderDetailHolder holder, int position) {
        // Applies the app's typeface to all four text views on each bind, before their text is
        // set.
        BaseActivity.typeface(holder.goods_name, holder.goods_num, holder.goods_price,holder.model);
        holder.goods_name.setText(list.get(position).goods.name);
        // Count gets an x prefix, so a goodsCount of 3 is shown as x3.
        holder.goods_num.setText("x" + list.get(position).goodsCount);
        holder.goods_price.setText(list.get(position).goods.price);
        holder.model.setText(list.get(position).goods.spec);
        Glide.with(context).load(list.get(position).goods.coverUrl).into(holder.goods_pic);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be attached before setList is
        // called.
        return list == null ? 0 : list.size();
    }

    public class OrderDetailHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.goods_pic)
        ImageView goods_pic;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_num)
        TextView goods_num;
        @BindView(R.id.model)
        TextView model;

        public OrderDetailHolder(View itemView) {
            super(itemView);
            // Views are bound once, when the holder is created. Each later bind only changes their
            // contents.
            ButterKnife.bind(this, itemView);


        }
    }

}
