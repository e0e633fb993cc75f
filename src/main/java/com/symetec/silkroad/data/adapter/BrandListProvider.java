/*
 * Shows each GoodsCategory as a brand tile for a multitype list, with its cover image loaded
 * through Glide and its name. Binding also sets the tile's click handler, which opens
 * FamousBrandActivity and passes the tapped category as an intent extra.
 */
package com.symetec.silkroad.data.adapter;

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
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.mvp.shop.goods.brand.FamousBrandActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class BrandListProvider extends ItemViewProvider<GoodsCategory, BrandListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.brand_item, parent, false));
    }

    /**
     * The parameters are final because the anonymous click listener below captures them. The
     * listener is replaced on every bind, so a recycled holder opens the category it currently
     * shows.
     */
    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GoodsCategory goodsCategory) {
        holder.brandName.setText(goodsCategory.name);
        BaseActivity.typeface(holder.brandName);
        Glide.with(holder.brand_img.getContext()).load(goodsCategory.coverUrl).into(holder.brand_img);

        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // GoodsCategory has to be Serializable or Parcelable for this putExtra call to
                // compile; it is stored under the key GoodsCategory.
                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), FamousBrandActivity.class).putExtra("GoodsCategory", goodsCategory));
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        ImageView brand_img;
        @BindView(R.id.userName)
        TextView brandName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
