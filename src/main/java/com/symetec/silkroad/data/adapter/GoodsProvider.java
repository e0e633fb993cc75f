/*
 * Shows Goods as catalogue cells with a cover image, a name, a struck-through original price and a
 * discounted price. Tapping a cell opens GoodsDetailActivity for that item. The Context taken from
 * the first parent in onCreateViewHolder is kept in a field, and every click listener uses it to
 * start the activity.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;
import com.symetec.silkroad.util.StrokeTransform;

import me.drakeet.multitype.ItemViewProvider;

public class GoodsProvider extends ItemViewProvider<Goods, GoodsProvider.ViewHolder> {

    /**
     * Captured from the first parent seen; later parents do not replace it.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (context == null) context = parent.getContext();
        return new ViewHolder(inflater.inflate(R.layout.item_goods, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Goods item) {
        BaseActivity.typeface(holder.goodsName, holder.goodsPrice, holder.old_price);
        // The image height is half the screen width minus 20 px. For example, a screenWidth of
        // 1080 gives 1080 / 2 - 20 = 520 px.
        holder.goodsPic.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth / 2 - 20));
        Glide.with(holder.goodsPic.getContext()).load(item.coverUrl).bitmapTransform(new StrokeTransform(holder.goodsPic.getContext())).into(holder.goodsPic);
        holder.goodsName.setText(item.name);
        // The strike-through is applied on every bind, so a recycled cell always shows its old
        // price crossed out.
        holder.old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.old_price.setText(item.price);
        holder.goodsPrice.setText(item.discountPrice);
        // A new listener is made on each bind and closes over this item, so a recycled cell opens
        // the goods it currently shows. The Goods travels as the "goods" extra, which requires it
        // to be Parcelable or Serializable.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("goods", item));
            }
        });

    }

    /**
     * Static because it reads nothing from the provider; click handling is set in onBindViewHolder
     * instead.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsPic)
        ImageView goodsPic;


        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.old_price)
        TextView old_price;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
