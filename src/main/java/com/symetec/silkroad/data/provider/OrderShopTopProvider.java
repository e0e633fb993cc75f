/*
 * Shows the header of one order in the order list. The holder finds its two text views through
 * ButterKnife, and onBindViewHolder writes the shop name and a status label that statusText
 * derives from the order's status code.
 */
package com.symetec.silkroad.data.provider;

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
import com.symetec.silkroad.data.provider.entity.OrderShopTop;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 订单列表中一个订单的头部：店铺名和订单状态。
 */
public class OrderShopTopProvider extends ItemViewProvider<OrderShopTop, OrderShopTopProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The row is inflated without attaching it, because the list attaches it.
        return new ViewHolder(inflater.inflate(R.layout.layout_order_shop_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull OrderShopTop orderShopTop) {
        BaseActivity.typeface(holder.shop_name, holder.order_status);
        // A missing shop writes an empty name instead of leaving the text that a recycled row had
        // before.
        holder.shop_name.setText(orderShopTop.order.shop == null ? "" : orderShopTop.order.shop.name);
        holder.order_status.setText(statusText(orderShopTop.order.status));
    }

    /**
     * 订单状态："1" 待付款，"2" 待发货，"3" 待收货，"4" 待评价，"6" 已退款，其余为已完成
     */
    private String statusText(String status) {
        // Comparing from the literal side means a null status matches nothing. Like "5" or any
        // other code, it falls through to 已完成.
        if ("1".equals(status)) return "待付款";
        if ("2".equals(status)) return "待发货";
        if ("3".equals(status)) return "待收货";
        if ("4".equals(status)) return "待评价";
        if ("6".equals(status)) return "已退款";
        return "已完成";
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_name)
        TextView shop_name;
        @BindView(R.id.order_status)
        TextView order_status;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
