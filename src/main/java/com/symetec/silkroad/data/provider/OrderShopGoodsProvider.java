/*
 * Draws one goods line of an order list. onCreateViewHolder inflates the goods layout, the holder
 * picks up its views through ButterKnife, and onBindViewHolder fills picture, name, price and
 * count from the OrderShopGoods item. A click on the whole row opens OrderDetailActivity for the
 * order that goods line belongs to.
 */
package com.symetec.silkroad.data.provider;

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
import com.symetec.silkroad.data.provider.entity.OrderShopGoods;
import com.symetec.silkroad.mvp.shop.order.detail.OrderDetailActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 订单列表中一件商品：图片、名称、价格和数量，点它打开所属订单的详情。
 */
public class OrderShopGoodsProvider extends ItemViewProvider<OrderShopGoods, OrderShopGoodsProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false keeps the inflated row detached, because the RecyclerView attaches it
        // itself.
        return new ViewHolder(inflater.inflate(R.layout.layout_order_shop_goods, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final OrderShopGoods orderShopGoods) {
        BaseActivity.typeface(holder.goods_name, holder.goods_price, holder.goods_num);
        if (orderShopGoods.goodsItem.goods != null) {
            holder.goods_name.setText(orderShopGoods.goodsItem.goods.name);
            // The price gets a yuan sign in front of the raw value, so a price of 12.5 shows as
            // ¥12.5.
            holder.goods_price.setText("¥" + orderShopGoods.goodsItem.goods.price);
            // If the cover image fails to load, the app logo is shown instead.
            Glide.with(holder.goods_pic.getContext()).load(orderShopGoods.goodsItem.goods.coverUrl).error(R.mipmap.logo).into(holder.goods_pic);
        }
        // 数量显示为 "x" 加件数，如 "x2"
        holder.goods_num.setText("x" + orderShopGoods.goodsItem.goodsCount);
        // A new listener is set on each bind, so a recycled row opens the order of its current
        // item and not the one it showed before.
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The order travels to the detail screen under the extra key "order".
                v.getContext().startActivity(new Intent(v.getContext(), OrderDetailActivity.class).putExtra("order", orderShopGoods.order));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_pic)
        ImageView goods_pic;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goods_num)
        TextView goods_num;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
