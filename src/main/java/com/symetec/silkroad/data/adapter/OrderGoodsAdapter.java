/*
 * Lists an order's GoodsItem entries in a RecyclerView, using the same order_goods_item row layout
 * to fill image, name, price and count but no spec. Data arrives through setGoodsItems or the
 * public goodsItems field, and only the setter triggers a redraw. A tap on any row is forwarded to
 * one OnClickOrderListener. That callback receives no position, so every row reports the same
 * event.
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

public class OrderGoodsAdapter extends RecyclerView.Adapter<OrderGoodsAdapter.OrderGoodsHolder> {
    Context context;
    /**
     * Writing this field directly skips the notifyDataSetChanged that setGoodsItems performs.
     */
    public List<GoodsItem> goodsItems;

    /**
     * Has to be set before any row is tapped, because the row click handler calls it without a
     * null check.
     */
    OnClickOrderListener onClickOrderListener;

    public void setOnClickOrderListener(OnClickOrderListener onClickOrderListener) {
        this.onClickOrderListener = onClickOrderListener;
    }

    public void setGoodsItems(List<GoodsItem> goodsItems) {
        this.goodsItems = goodsItems;
        notifyDataSetChanged();
    }

    @Override
    public OrderGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The first parent's Context is kept for all later inflating and Glide loads.
        if (context == null) {
            context = parent.getContext();
        }
        return new OrderGoodsHolder(LayoutInflater.from(context).inflate(R.layout.order_goods_item, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderGoodsHolder holder, int position) {
        BaseActivity.typeface(holder.goods_name, holder.goods_num, holder.goods_price);
        holder.goods_name.setText(goodsItems.get(position).goods.name);
        // Shows the count with an x prefix, so a goodsCount of 2 becomes x2.
        holder.goods_num.setText("x" + goodsItems.get(position).goodsCount);
        holder.goods_price.setText(goodsItems.get(position).goods.price);
        Glide.with(context).load(goodsItems.get(position).goods.coverUrl).into(holder.goods_pic);

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return goodsItems == null ? 0 : goodsItems.size();
    }

    public class OrderGoodsHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.goods_pic)
        ImageView goods_pic;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_num)
        TextView goods_num;

        public OrderGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Attached once per holder at creation, not on each bind, so recycled rows keep it. It
            // reads the adapter's current listener at the moment of the click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickOrderListener.onClickOrder();
                }
            });
        }
    }

    /**
     * Callback for a tap on any row. It carries no row index or item.
     */
    public interface OnClickOrderListener {
        public void onClickOrder();
    }
}
