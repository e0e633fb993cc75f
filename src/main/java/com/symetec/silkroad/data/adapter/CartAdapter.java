/*
 * Shows the cart grouped by shop. Each row has a shop check radio, a logo, a name, and a nested
 * RecyclerView whose CartGoodsAdapter lists that shop's goods. The outer adapter registers itself
 * as every nested adapter's goods listener and forwards their check, count and delete events,
 * along with shop check toggles, to one OnShopCheckListener. setShopGoods replaces the data and
 * redraws, and each bind passes that shop's goodsItems to the holder's nested adapter.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.symetec.silkroad.data.entity.ShopGoods;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartHolder> implements CartGoodsAdapter.OnGoodsCheckedChangeListener {
    /**
     * Set in onCreateViewHolder before any CartHolder is built, because the holder's constructor
     * uses it for its layout manager.
     */
    Context context;
    List<ShopGoods> shopGoods;
    private OnShopCheckListener onShopCheckListener;

    /**
     * Keeps the caller's list itself; shop toggles flip isChecked directly on these ShopGoods
     * objects.
     */
    public void setShopGoods(List<ShopGoods> shopGoods) {
        this.shopGoods = shopGoods;
        notifyDataSetChanged();
    }

    public void setOnShopCheckListener(OnShopCheckListener onShopCheckListener) {
        this.onShopCheckListener = onShopCheckListener;
    }

    @Override
    public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null)
            context = parent.getContext();
        return new CartHolder(LayoutInflater.from(context).inflate(R.layout.layout_shop_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(CartHolder holder, int position) {
        BaseActivity.typeface(holder.tv_shopName);
        // The radio image follows the shop's isChecked flag. Both branches set it because holders
        // are recycled.
        if (shopGoods.get(position).isChecked) {
            holder.check_choose.setImageResource(R.mipmap.btn_radio_on);
        } else {
            holder.check_choose.setImageResource(R.mipmap.btn_radio_off);
        }
        holder.tv_shopName.setText(shopGoods.get(position).shop.name);
        Glide.with(context).load(shopGoods.get(position).shop.coverUrl).into(holder.img_shopHead);
        // Reuses the holder's own nested adapter instead of making one per bind, and only passes
        // in this shop's goods.
        holder.adapter.setGoodses(shopGoods.get(position).goodsItems);
    }

    @Override
    public int getItemCount() {
        // The list is null before setShopGoods runs, which counts as zero shops.
        return shopGoods == null ? 0 : shopGoods.size();
    }

    public interface OnShopCheckListener {

        void onGoodsChangeListener(GoodsItem goodsItem, int count);

        void onGoodsCheck(boolean isChecked);

        void onShopCheck(boolean isChecked, ShopGoods shopGoods);

        void onGoodsDelete(GoodsItem goodsItem, List<GoodsItem> goodsItems);
    }

    /**
     * This and the next two methods relay events from every nested goods adapter to the single
     * shop listener under different method names. Events are dropped while no listener is set.
     */
    @Override
    public void onGoodsCheckedChange(boolean isChecked) {
        if (onShopCheckListener != null)
            onShopCheckListener.onGoodsCheck(isChecked);
    }

    @Override
    public void onGoodsDeleteListener(GoodsItem goodsItem, List<GoodsItem> goodsItems) {
        if (onShopCheckListener != null)
            onShopCheckListener.onGoodsDelete(goodsItem, goodsItems);
    }

    @Override
    public void onGoodsChangeCount(GoodsItem goodsItem, int count) {
        if (onShopCheckListener != null)
            onShopCheckListener.onGoodsChangeListener(goodsItem, count);
    }

    /**
     * Non-static, so it can reach the outer adapter's context, shopGoods and listener.
     */
    public class CartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_check)
        View shop_check;
        @BindView(R.id.check_choose)
        ImageView check_choose;
        @BindView(R.id.img_shopHead)
        ImageView img_shopHead;
        @BindView(R.id.tv_shopName)
        TextView tv_shopName;
        @BindView(R.id.rl_good)
        RecyclerView recyclerView;
        CartGoodsAdapter adapter;

        public CartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Uses the outer context, which is non-null here because onCreateViewHolder stores it
            // before calling this constructor.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            adapter = new CartGoodsAdapter();
            // Each shop row gets its own goods adapter, but all of them report to this outer
            // adapter.
            adapter.setOnGoodsCheckListener(CartAdapter.this);
            recyclerView.setAdapter(adapter);
            shop_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the shop model at the holder's layout position; for
                    // example, unchecked becomes checked. The listener then receives the new value
                    // together with the shop.
                    ShopGoods shop = shopGoods.get(getLayoutPosition());
                    shop.isChecked = !shop.isChecked;
                    if (onShopCheckListener != null)
                        onShopCheckListener.onShopCheck(shop.isChecked, shop);
                }
            });
        }
    }
}
