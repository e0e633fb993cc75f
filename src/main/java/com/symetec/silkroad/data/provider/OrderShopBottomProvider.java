/*
 * Renders the footer of each order in the order list from an OrderShopBottom item that wraps an
 * Order. Binding sums the item counts, shows the total price and labels the two buttons by status.
 * Clicks go to the single OnOrderStatusChangeListener set by the list screen, and nothing happens
 * while none is set. data.order is read without a check, so it must be non-null.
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
import com.symetec.silkroad.data.entity.GoodsItem;
import com.symetec.silkroad.data.provider.entity.OrderShopBottom;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 订单列表中一个订单的底部：件数、合计和两个按状态变化的操作按钮。
 * "1" 待付款：删除订单 / 付款；"2" 待发货：申请退款 / 提醒发货；"3" 待收货：查看物流 / 确认收货；
 * "4" 待评价：查看物流 / 评价；其余（已完成）：删除订单。点整行打开订单详情。
 */
public class OrderShopBottomProvider extends ItemViewProvider<OrderShopBottom, OrderShopBottomProvider.ViewHolder> {

    /**
     * Shared by every row this provider binds; it may stay null, and each click handler checks for
     * that.
     */
    OnOrderStatusChangeListener onOrderStatusChangeListener;

    public void setOnOrderStatusChangeListener(OnOrderStatusChangeListener onOrderStatusChangeListener) {
        this.onOrderStatusChangeListener = onOrderStatusChangeListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_order_shop_bottom, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final OrderShopBottom data) {
        // Applies BaseActivity.typeface to the three text views before their text is set.
        BaseActivity.typeface(holder.total, holder.btn_left, holder.btn_right);
        // The count sums goodsCount over every line and stays 0 when goodsItems is null. Example:
        // counts "2", "x" and "3" give 2 + 1 + 3 = 6.
        int count = 0;
        if (data.order.goodsItems != null) {
            for (GoodsItem goodsItem : data.order.goodsItems) {
                // 件数不是数字时按一件算
                try {
                    count += Integer.parseInt(goodsItem.goodsCount);
                } catch (NumberFormatException e) {
                    // Integer.parseInt also throws NumberFormatException for null, so a missing
                    // count is counted as one.
                    count += 1;
                }
            }
        }
        // A null or empty totalPrice is shown as 0; any other value is shown exactly as received,
        // with no formatting.
        holder.total.setText("共" + count + "件商品  合计：¥" + (StringUtils.isEmpty(data.order.totalPrice) ? "0" : data.order.totalPrice));

        // A null status becomes the empty string, so the switch takes the default case instead of
        // throwing NullPointerException.
        String status = data.order.status == null ? "" : data.order.status;
        // Both buttons are made visible first, because a recycled holder may still have btn_left
        // hidden by the default case.
        holder.btn_left.setVisibility(View.VISIBLE);
        holder.btn_right.setVisibility(View.VISIBLE);
        switch (status) {
            case "1":
                holder.btn_left.setText("删除订单");
                holder.btn_right.setText("付款");
                break;
            case "2":
                holder.btn_left.setText("申请退款");
                holder.btn_right.setText("提醒发货");
                break;
            case "3":
                holder.btn_left.setText("查看物流");
                holder.btn_right.setText("确认收货");
                break;
            case "4":
                holder.btn_left.setText("查看物流");
                holder.btn_right.setText("评价");
                break;
            // Any other status, including the empty string, leaves only the right button, which
            // deletes the order.
            default:
                holder.btn_left.setVisibility(View.GONE);
                holder.btn_right.setText("删除订单");
                break;
        }

        // The handlers read data.order.status again at click time instead of reusing the labels,
        // so each case here must match the labelling switch above.
        holder.btn_left.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (onOrderStatusChangeListener == null) return;
                switch (data.order.status == null ? "" : data.order.status) {
                    case "1":
                        onOrderStatusChangeListener.onDeleteListener(data);
                        break;
                    case "2":
                        onOrderStatusChangeListener.onDrawbackListener(data);
                        break;
                    case "3":
                    case "4":
                        onOrderStatusChangeListener.onLogisticsListener(data);
                        break;
                    // Nothing to do here, because btn_left is hidden for these statuses.
                    default:
                        break;
                }
            }
        });
        holder.btn_right.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (onOrderStatusChangeListener == null) return;
                switch (data.order.status == null ? "" : data.order.status) {
                    case "1":
                        onOrderStatusChangeListener.onPayListener(data);
                        break;
                    case "2":
                        onOrderStatusChangeListener.onRemindSendGoodsListener(data);
                        break;
                    case "3":
                        onOrderStatusChangeListener.onFirmListener(data);
                        break;
                    case "4":
                        onOrderStatusChangeListener.onCommentListener(data);
                        break;
                    // For any other status the right button is labelled as delete, so it calls
                    // onDeleteListener.
                    default:
                        onOrderStatusChangeListener.onDeleteListener(data);
                        break;
                }
            }
        });
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // A tap outside the two buttons opens the order through onClickOrderListener.
                if (onOrderStatusChangeListener != null) onOrderStatusChangeListener.onClickOrderListener(data);
            }
        });
    }

    /**
     * 订单底部按钮和整行的点击，由订单列表页处理
     */
    public interface OnOrderStatusChangeListener {
        /**
         * Left button: "1" calls onDeleteListener, "2" calls onDrawbackListener, and "3" and "4"
         * call onLogisticsListener. Right button: "1" calls onPayListener, "2"
         * onRemindSendGoodsListener, "3" onFirmListener, "4" onCommentListener, and any other
         * status onDeleteListener.
         */
        void onPayListener(OrderShopBottom data);

        void onDeleteListener(OrderShopBottom data);

        void onRemindSendGoodsListener(OrderShopBottom data);

        void onCommentListener(OrderShopBottom data);

        void onFirmListener(OrderShopBottom data);

        void onClickOrderListener(OrderShopBottom data);

        void onDrawbackListener(OrderShopBottom data);

        void onLogisticsListener(OrderShopBottom data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.btn_left)
        TextView btn_left;
        @BindView(R.id.btn_right)
        TextView btn_right;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills total, btn_left and btn_right through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
