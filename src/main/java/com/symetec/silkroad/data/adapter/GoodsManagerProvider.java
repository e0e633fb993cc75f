/*
 * Binds Goods items into the rows of a goods-management list and sends taps on a row or on its two
 * image buttons to a GoodsManager callback. One TYPE string, fixed at construction, applies to
 * every row. It chooses which buttons are shown and which icons they carry, and which callback
 * each tap calls. Mode "1" hides both buttons, while "2", "3" and "4" pair an edit button with an
 * off, on or delete button. The click handlers dispatch through the goodsManager field, so
 * setGoodsManager is expected to run before any tap.
 */
package com.symetec.silkroad.data.adapter;

import android.graphics.Paint;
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
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.util.StrokeTransform;

import me.drakeet.multitype.ItemViewProvider;

public class GoodsManagerProvider extends ItemViewProvider<Goods, GoodsManagerProvider.ViewHolder> {
    /**
     * The list mode, compared against the strings "1" to "4". Any other value leaves the buttons
     * as inflated, and only img1's onEdit call still fires.
     */
    private String TYPE;

    public void setGoodsManager(GoodsManager goodsManager) {
        this.goodsManager = goodsManager;
    }

    /**
     * Read at click time by every holder of this provider, so replacing it also redirects rows
     * already on screen.
     */
    private GoodsManager goodsManager;

    public GoodsManagerProvider(String TYPE) {
        this.TYPE = TYPE;
    }

    @NonNull
    @Override
    protected GoodsManagerProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new ViewHolder(inflater.inflate(R.layout.item_goods_manager, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Goods item) {
        // Stored so that the listeners, set once in the holder constructor, act on the item this
        // recycled holder currently shows.
        holder.goods = item;
        BaseActivity.typeface(holder.goodsName, holder.tv_old_price, holder.tv_price);
        Glide.with(holder.goodsPic.getContext()).load(item.coverUrl).bitmapTransform(new StrokeTransform(holder.goodsPic.getContext())).into(holder.goodsPic);
        holder.goodsName.setText(item.name);
        holder.tv_price.setText(item.discountPrice);
        // The old price is written and struck through only when price is non-empty.
        if (!StringUtils.isEmpty(item.price)) {
            holder.tv_old_price.setText(item.price);
            holder.tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Example: with TYPE "3", each row shows goods_edit on img1 and goods_on on img2, and a
        // tap on img2 calls onGoodsShelfUp.
        switch (TYPE) {
            case "1":
                holder.button1.setVisibility(View.GONE);
                holder.button2.setVisibility(View.GONE);
                break;
            case "2":
                holder.button1.setVisibility(View.VISIBLE);
                holder.button2.setVisibility(View.VISIBLE);
                holder.button1.setImageResource(R.mipmap.goods_edit);
                holder.button2.setImageResource(R.mipmap.goods_off);
                break;
            case "3":
                holder.button1.setVisibility(View.VISIBLE);
                holder.button2.setVisibility(View.VISIBLE);
                holder.button1.setImageResource(R.mipmap.goods_edit);
                holder.button2.setImageResource(R.mipmap.goods_on);
                break;
            case "4":
                holder.button1.setVisibility(View.VISIBLE);
                holder.button2.setVisibility(View.VISIBLE);
                holder.button1.setImageResource(R.mipmap.goods_edit);
                holder.button2.setImageResource(R.mipmap.goods_del);
                break;
        }
    }

    /**
     * An inner (non-static) class, so its listeners can read the enclosing provider's TYPE and
     * goodsManager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.goods_pic)
        ImageView goodsPic;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_old_price)
        TextView tv_old_price;
        @BindView(R.id.img1)
        ImageView button1;
        @BindView(R.id.img2)
        ImageView button2;
        Goods goods;

        public ViewHolder(final View itemView) {
            super(itemView);
            // Binding must come before the listener setup below, because button1 and button2 are
            // null until it runs.
            ButterKnife.bind(this, itemView);
            button1.setOnClickListener(this);
            button2.setOnClickListener(this);
            // A tap on the row outside the buttons calls onEdit(goods, false) in mode "1" and
            // onGoodsDetail in mode "2". Other modes do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TYPE.equals("1")) {
                        goodsManager.onEdit(goods, false);
                    } else if (TYPE.equals("2")) {
                        goodsManager.onGoodsDetail(goods);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // img1 calls onEdit with isImg true in every mode, so it reaches the same callback as
            // a mode-"1" row tap but with the flag set. img2's action depends on TYPE.
            switch (v.getId()) {
                case R.id.img1:
                    goodsManager.onEdit(goods, true);
                    break;
                case R.id.img2:
                    switch (TYPE) {
                        case "2":
                            goodsManager.onGoodsShelfDown(goods);
                            break;
                        case "3":
                            goodsManager.onGoodsShelfUp(goods);
                            break;
                        case "4":
                            goodsManager.onDelete(goods);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Callbacks a host supplies through setGoodsManager. Each one receives the Goods bound to the
     * tapped row. In onEdit, isImg is true when the call comes from img1 and false when it comes
     * from a row tap in mode "1".
     */
    public interface GoodsManager {
        void onEdit(Goods goods, boolean isImg);

        void onGoodsShelfDown(Goods goods);

        void onGoodsShelfUp(Goods goods);

        void onDelete(Goods goods);

        void onGoodsDetail(Goods goods);
    }
}
