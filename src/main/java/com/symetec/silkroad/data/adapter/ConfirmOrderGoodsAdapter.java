/*
 * Lists the goods of an order being confirmed in a plain RecyclerView, one row per GoodsItem,
 * showing cover, name, price and count. The list comes in through setGoodsItems, which replaces
 * the whole list and redraws every row. Before any list is set, the adapter reports zero rows.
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

import java.util.List;

public class ConfirmOrderGoodsAdapter extends RecyclerView.Adapter<ConfirmOrderGoodsAdapter.ConfirmHolder> {

  public List<GoodsItem> goodsItems;
  Context context;

  public void setGoodsItems(List<GoodsItem> goodsItems) {
    this.goodsItems = goodsItems;
    notifyDataSetChanged();
  }

  @Override
  public ConfirmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The context is taken from the first parent seen and reused for inflating and for Glide in
    // every later bind.
    if (context == null) {
      context = parent.getContext();
    }
    return new ConfirmHolder(LayoutInflater.from(context).inflate(R.layout.order_goods_item,parent,false));
  }

  @Override
  public void onBindViewHolder(ConfirmHolder holder, int position) {
    BaseActivity.typeface(holder.goods_name,holder.goods_num,holder.goods_price);
    holder.goods_name.setText(goodsItems.get(position).goods.name);
    // The count is prefixed with x, so a goodsCount of 3 shows as x3.
    holder.goods_num.setText("x" + goodsItems.get(position).goodsCount);
    holder.goods_price.setText(goodsItems.get(position).goods.price);
    Glide.with(context)
        .load(goodsItems.get(position).goods.coverUrl)
        .into(holder.goods_pic);
  }

  @Override
  public int getItemCount() {
    return goodsItems == null ? 0 : goodsItems.size();
  }

  public class ConfirmHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.goods_pic)
    ImageView goods_pic;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.goods_num)
    TextView goods_num;

    public ConfirmHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
    }
  }
}
