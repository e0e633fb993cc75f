/*
 * Lists goods in a RecyclerView, each with a Glide-loaded cover, its name, and a price shown after
 * a ￥ sign as the stored value divided by 100. It opens GoodsDetailActivity with the tapped goods
 * as the "goods" extra. setGallery swaps in a new list and refreshes every row, and getItemCount
 * reports 0 until it is first called. The Context is taken from the first parent in
 * onCreateViewHolder and reused for loading images and for navigation.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.symetec.silkroad.data.entity.goods.Goods;
import com.symetec.silkroad.mvp.shop.goods.detail.GoodsDetailActivity;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryHolder> {


    List<Goods> gallery;
    Context context;

    public void setGallery(List<Goods> gallery) {
        this.gallery = gallery;
        notifyDataSetChanged();
    }

    @Override
    public  GalleryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new GalleryHolder(LayoutInflater.from(context).inflate(R.layout.layout_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GalleryHolder holder, int position) {

        holder.goods_name.setText(gallery.get(position).name);
        Glide.with(context).load(gallery.get(position).coverUrl).into(holder.goods_pic);
        // The price is divided by 100 as a double: 1999 shows as ￥19.99, and 1000 shows as ￥10.0
        // because the double is printed without formatting.
        holder.goods_price.setText("￥" + Double.valueOf(gallery.get(position).price)/100);
    }

    @Override
    public int getItemCount() {
        return gallery == null ? 0 : gallery.size();
    }


    public class GalleryHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.goods_pic) ImageView goods_pic;
        @BindView(R.id.goods_name) TextView goods_name;
        @BindView(R.id.goods_price) TextView goods_price;
        @BindView(R.id.img_collect) ImageView collect;
        @BindView(R.id.job_shop_cart) ImageView job_shop_cart;
        public GalleryHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the picture responds to taps, not the whole row; the other views bound here get
            // no listeners.
            goods_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps on a holder that has no adapter position, such as one that is
                    // being removed.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goods", gallery.get(getAdapterPosition()));
                    context.startActivity(intent);
                }
            });
        }
    }
}
