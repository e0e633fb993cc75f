/*
 * Draws one third-level category cell per GoodsCategoryGoods item in a multitype list, reading
 * everything from goods.goodsCategoryThird. A click turns that third-level entry into a new
 * GoodsCategory. The isFilter flag, fixed at construction, then decides the next step: either the
 * hosting CategoryFilterActivity takes the category, or GoodsListActivity is started.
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
import com.symetec.silkroad.data.entity.goods.GoodsCategoryGoods;
import com.symetec.silkroad.data.entity.goods.GoodsCategoryThird;
import com.symetec.silkroad.mvp.shop.goods.filter.CategoryFilterActivity;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 分类筛选右侧的三级分类格子（GoodsCategoryGoods）：图片和名称。
 * isFilter 为 true 时点选结果交给 CategoryFilterActivity.result（由它决定打开商品列表还是带回结果），
 * 为 false 时直接打开该分类的商品列表。
 */
public class SelectSecondGoodsProvider extends ItemViewProvider<GoodsCategoryGoods, SelectSecondGoodsProvider.ViewHolder> {

    /**
     * Set once in the constructor and read on every click, so all rows of one provider share the
     * same click mode.
     */
    private boolean isFilter;

    public SelectSecondGoodsProvider(boolean isFilter) {
        this.isFilter = isFilter;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.layout_select_second_goods, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsCategoryGoods goods) {
        // goodsCategoryThird must be non-null, since its name, cover and id are read directly. It
        // is final so the click listener below can capture it.
        final GoodsCategoryThird third = goods.goodsCategoryThird;
        BaseActivity.typeface(holder.name);
        holder.name.setText(third.name);
        // Glide loads coverUrl into the picture and shows R.mipmap.logo if the load fails.
        Glide.with(holder.picture.getContext()).load(third.coverUrl).error(R.mipmap.logo).into(holder.picture);
        // A new listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // Only id, name and coverUrl are copied, so englishName stays null in the category
                // that is passed on.
                GoodsCategory goodsCategory = new GoodsCategory(third.id, third.name);
                goodsCategory.coverUrl = third.coverUrl;
                // The row's context is cast to CategoryFilterActivity, so filter mode only works
                // when the list lives in that activity; any other host throws ClassCastException
                // here.
                if (isFilter) {
                    ((CategoryFilterActivity) v.getContext()).result(goodsCategory);
                } else {
                    // The category goes in under the key "GoodsCategory", with isBox set to false;
                    // these key names must match what the list screen reads.
                    v.getContext().startActivity(new Intent(v.getContext(), GoodsListActivity.class)
                            .putExtra("GoodsCategory", goodsCategory).putExtra("isBox", false));
                }
            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its provider. The fields are
     * package-private so the generated binding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills picture and name through SelectSecondGoodsProvider$ViewHolder_ViewBinding. The
            // returned Unbinder is not kept, so the fields stay set for the holder's whole life.
            ButterKnife.bind(this, itemView);
        }
    }
}
