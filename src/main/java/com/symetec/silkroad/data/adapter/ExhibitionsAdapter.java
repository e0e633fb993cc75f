/*
 * Shows a list of goods categories in a RecyclerView, with a Glide-loaded cover image, an English
 * name and a Chinese name in each row, and opens GoodsListActivity for the category that is
 * tapped. setGoodsGroupsPlace supplies the list, replaces it and refreshes every row. The Context
 * is taken from the first parent seen in onCreateViewHolder and is then reused both for loading
 * images and for starting the activity from the row click.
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
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.GoodsCategory;
import com.symetec.silkroad.mvp.shop.goods.list.GoodsListActivity;

import java.util.List;

public class ExhibitionsAdapter extends RecyclerView.Adapter<ExhibitionsAdapter.ExhibitionsHolder> {

    /**
     * Null until setGoodsGroupsPlace runs; getItemCount treats null as empty, so the list stays
     * blank until then.
     */
    List<GoodsCategory> goodsGroupsPlace;
    Context context;

    public void setGoodsGroupsPlace(List<GoodsCategory> goodsGroupsPlace) {
        this.goodsGroupsPlace = goodsGroupsPlace;
        notifyDataSetChanged();
    }

    @Override
    public ExhibitionsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached only once; onBindViewHolder and the click listener both read this field, and
        // creating a holder always comes before binding it.
        if (context == null) {
            context = parent.getContext();
        }
        return new ExhibitionsHolder(LayoutInflater.from(context).inflate(R.layout.layout_exhibitions,parent,false));
    }

    @Override
    public void onBindViewHolder(ExhibitionsHolder holder, int position) {
        BaseActivity.typeface(holder.museum_en,holder.museum_zn);
        Glide.with(context).load(goodsGroupsPlace.get(position).coverUrl).into(holder.img_place);
        holder.museum_en.setText(goodsGroupsPlace.get(position).englishName);
        holder.museum_zn.setText(goodsGroupsPlace.get(position).name);
    }

    @Override
    public int getItemCount() {
        return goodsGroupsPlace == null ? 0 : goodsGroupsPlace.size();
    }

    public class ExhibitionsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_place)
        ImageView img_place;
        @BindView(R.id.museum_en)
        TextView museum_en;
        @BindView(R.id.museum_zn)
        TextView museum_zn;
        public ExhibitionsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // A row that is being removed or is not yet laid out reports NO_POSITION,
                        // and the get below would fail on it, so the click is ignored.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        Intent intent = new Intent(context, GoodsListActivity.class);
                        intent.putExtra("GoodsCategory", goodsGroupsPlace.get(getAdapterPosition()));
                        context.startActivity(intent);
                }
            });
        }
    }
}
