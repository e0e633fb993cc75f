/*
 * RecyclerView adapter that shows a list of GoodsItem cart rows and reports row actions through a
 * single OnGoodsCheckedChangeListener. Each bind draws the check icon, cover, name, price and
 * count. It sets the quantity picker's range from the stock inventory and shows either the content
 * panel or the edit panel, depending on goods.isEdit. The holder's handlers look up the item by
 * adapter position and change it directly in the shared list, setting isChecked or goodsCount,
 * before they notify the listener. Quantity changes and deletes assume a listener has been set.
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
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.util.StrokeTransform;
import com.sellarel.quantitychange.QuantityChangeView;

import java.util.List;

public class CartGoodsAdapter extends RecyclerView.Adapter<CartGoodsAdapter.CartGoodsHolder> {

    /**
     * Taken from the first parent in onCreateViewHolder and then reused for inflation and Glide
     * loads.
     */
    Context context;
    /**
     * Null until setGoodses is called, and getItemCount returns 0 then. Row handlers index this
     * list by adapter position.
     */
    List<GoodsItem> goodses;
    private OnGoodsCheckedChangeListener onGoodsCheckedChangeListener;


    public interface OnGoodsCheckedChangeListener {
        void onGoodsCheckedChange(boolean isChecked);

        void onGoodsDeleteListener(GoodsItem goodsItem, List<GoodsItem> list);

        void onGoodsChangeCount(GoodsItem goodsItem,int count);
    }

    public void setOnGoodsCheckListener(OnGoodsCheckedChangeListener onGoodsCheckedChangeListener) {
        this.onGoodsCheckedChangeListener = onGoodsCheckedChangeListener;
    }

    /**
     * Stores the caller's list itself, so changes made by row handlers show up in the caller's
     * list and the other way round. The full redraw rebinds every visible row.
     */
    public void setGoodses(List<GoodsItem> goodses) {
        this.goodses = goodses;
        notifyDataSetChanged();
    }

    @Override
    public CartGoodsAdapter.CartGoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new CartGoodsHolder(LayoutInflater.from(context).inflate(R.layout.layout_shop_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final CartGoodsAdapter.CartGoodsHolder holder, final int position) {
        final GoodsItem goodsItem = goodses.get(position);
        BaseActivity.typeface(holder.delete, holder.goods_name, holder.goods_price, holder.goodsCount);

        if (goodsItem.goods.isChecked) {
            holder.check_goods.setImageResource(R.mipmap.btn_radio_on);
        } else {
            holder.check_goods.setImageResource(R.mipmap.btn_radio_off);
        }

        // inventory is a numeric string that sets the upper bound. For example "5" allows
        // quantities 1 to 5, while an empty inventory limits the picker to 1..1. A non-numeric
        // value makes parseInt throw NumberFormatException.
        if (!StringUtils.isEmpty(goodsItem.goods.inventory)) {
            holder.qc_view.setScope(1, Integer.parseInt(goodsItem.goods.inventory));
        }else {
            holder.qc_view.setScope(1, 1);
        }
        // goodsCount is also kept as a string and is parsed here. It is set after the range so
        // that the range applies to it.
        holder.qc_view.setNumber(Integer.parseInt(goodsItem.goodsCount));
        holder.goods_price.setText(goodsItem.goods.price);
        holder.goodsCount.setText("x" + goodsItem.goodsCount);
        Glide.with(context).load(goodsItem.goods.coverUrl).bitmapTransform(new StrokeTransform(holder.img_works.getContext())).into(holder.img_works);
        holder.goods_name.setText(goodsItem.goods.name);
        // isEdit swaps the two panels, so exactly one of rl_content and edit is visible per row.
        if (goodsItem.goods.isEdit) {
            holder.rl_content.setVisibility(View.GONE);
            holder.edit.setVisibility(View.VISIBLE);
        } else {
            holder.rl_content.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return goodses == null ? 0 : goodses.size();
    }

    /**
     * Declared as an inner class so its click handlers can reach the adapter's goodses list and
     * listener.
     */
    public class CartGoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checked)
        View viewCheck;
        @BindView(R.id.qc_view)
        QuantityChangeView qc_view;
        @BindView(R.id.check_goods)
        ImageView check_goods;
        @BindView(R.id.good_name)
        TextView goods_name;
        @BindView(R.id.img_works)
        ImageView img_works;
        @BindView(R.id.goods_price)
        TextView goods_price;
        @BindView(R.id.goodsCount)
        TextView goodsCount;
        @BindView(R.id.edit)
        View edit;
        @BindView(R.id.rl_content)
        View rl_content;
        @BindView(R.id.delete)
        TextView delete;

        public CartGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            viewCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is NO_POSITION while the row is being removed or the
                    // data changed before layout. Indexing the list with it would fail, so the
                    // click is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Goods goods = goodses.get(getAdapterPosition()).goods;
                    // Only the model flag is flipped here. The check icon changes on the next
                    // bind, not in this handler.
                    goods.isChecked = !goods.isChecked;
                    if (onGoodsCheckedChangeListener != null) {
                        onGoodsCheckedChangeListener.onGoodsCheckedChange(goods.isChecked);
                    }
                }
            });
            qc_view.setOnChangeListener(new QuantityChangeView.OnChangeListener() {
                @Override
                public void onChange(int count) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The new count is stored back as a string, for example 3 becomes "3". The "x"
                    // count label keeps its old text until the row is rebound.
                    goodses.get(getAdapterPosition()).goodsCount = count + "";
                    onGoodsCheckedChangeListener.onGoodsChangeCount(goodses.get(getAdapterPosition()),count);
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // Passes both the item and the whole list, and leaves removing the item and
                    // refreshing the view to the listener.
                    onGoodsCheckedChangeListener.onGoodsDeleteListener(goodses.get(getAdapterPosition()), goodses);
                }
            });
        }
    }
}
