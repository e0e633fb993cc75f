/*
 * Item provider for the multitype library that renders a GoodsCategory as a tile showing both
 * names and a cover image. The cover is loaded with a stroke transform and a colour filter, and
 * its height is derived from the screen width. Clicking the tile opens GoodsListActivity with the
 * category passed as the "GoodsCategory" extra.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;
import com.symetec.silkroad.util.StrokeTransform;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import me.drakeet.multitype.ItemViewProvider;

public class CategoryProvider extends ItemViewProvider<GoodsCategory, CategoryProvider.ViewHolder> {


    /**
     * Captured from the first parent view in onCreateViewHolder. It is later used to start
     * GoodsListActivity.
     */
    Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(inflater.inflate(R.layout.layout_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsCategory goodsCategory) {
        // The font is applied on every bind, since recycled holders come back here each time.
        BaseActivity.typeface(holder.name, holder.nameEn);
        holder.name.setText(goodsCategory.name);
        holder.nameEn.setText(goodsCategory.englishName);
        Glide.with(holder.img.getContext())
                .load(goodsCategory.coverUrl)
                .bitmapTransform(new StrokeTransform(holder.img.getContext()),
                        new ColorFilterTransformation(holder.img.getContext(),
                                holder.img.getContext().getResources().getColor(R.color.translation)))
                .into(holder.img);
        // The image height is a third of the screen width less 30 px, so a 1080 px wide screen
        // gives 330 px. New layout params replace the old ones on each bind.
        holder.img.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth / 3 - 30));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category object travels as an Intent extra under the key "GoodsCategory",
                // which the target activity must read with the same key.
                context.startActivity(new Intent(context, GoodsListActivity.class).putExtra("GoodsCategory", goodsCategory));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView img;

        @BindView(R.id.title_zn)
        TextView name;
        @BindView(R.id.title_en)
        TextView nameEn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
