/*
 * Renders one collected Goods item in a multitype RecyclerView list from the collect_goods layout.
 * On each bind it fills the name, price, cover image and collect icon from the Goods object.
 * Clicks on the share icon, the whole row and the collect icon are forwarded, each with the bound
 * Goods, to one OnGoodsListener set by the owning screen. When no listener is set, these clicks do
 * nothing.
 */
package com.symetec.silkroad.data.adapter;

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
import com.symetec.silkroad.util.StrokeTransform;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

public class CollectGoodsProvider extends ItemViewProvider<Goods, CollectGoodsProvider.ViewHolder> {

  /**
   * Package-visible and may stay null; each click handler below checks it before calling.
   */
  OnGoodsListener onGoodsListener;
  public interface OnGoodsListener{
    void goodsDetailListener(Goods goods);
    void goodsShareListener(Goods goods);
    void goodsCollectListener(Goods goods);
  }

  public void setOnGoodsListener(OnGoodsListener onGoodsListener) {
    this.onGoodsListener = onGoodsListener;
  }

  @NonNull
  @Override
  protected CollectGoodsProvider.ViewHolder onCreateViewHolder(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View mainView = inflater.inflate(R.layout.collect_goods, parent, false);
    return new CollectGoodsProvider.ViewHolder(mainView);
  }

  /**
   * Every view state and every listener is set again on each bind, so a holder recycled from
   * another row is fully overwritten. The listeners capture this bind's goods parameter instead of
   * reading it from the holder.
   */
  @Override
  protected void onBindViewHolder(@NonNull final CollectGoodsProvider.ViewHolder holder,
                                  @NonNull final Goods goods) {

    BaseActivity.typeface(holder.goodsName,holder.goodsPrice);
    holder.goodsName.setText(goods.name);
    holder.goodsPrice.setText(goods.price);

    //加载商品图片
    Glide.with(holder.goodsPic.getContext()).load(goods.coverUrl)
        .bitmapTransform(new StrokeTransform(holder.goodsPrice.getContext()))
        .into(holder.goodsPic);

    //分享商品链接
    holder.goodsShare.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onGoodsListener != null) {
          onGoodsListener.goodsShareListener(goods);
        }
      }
    });

    //商品详情
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (onGoodsListener != null) {
          onGoodsListener.goodsDetailListener(goods);
        }
      }
    });

    //根据商品是否已收藏加载不同的图片
    if (goods.isCollection) {
      // A collected item gets the collect icon and any other item gets collect1. Setting the icon
      // in both branches keeps a recycled holder from showing the previous row's icon.
      holder.img_collect.setImageResource(R.mipmap.collect);
    } else {
      holder.img_collect.setImageResource(R.mipmap.collect1);
    }

    //点击收藏商品
    holder.img_collect.setOnClickListener(new OnPreventRepeatClickListener() {
      // Unlike the plain View.OnClickListener used for share and detail, this collect click goes
      // through OnPreventRepeatClickListener, with onSureClick as the callback.
      @Override
      public void onSureClick(View v) {
        if (onGoodsListener != null) {
          onGoodsListener.goodsCollectListener(goods);
        }
      }
    });
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.goodsName)
    TextView goodsName;//自定义字体
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;//自定义字体
    @BindView(R.id.goodsShare)
    ImageView goodsShare;//分享到商品链接
    @BindView(R.id.goods_pic)
    ImageView goodsPic;//商品封面
    @BindView(R.id.img_collect)
    ImageView img_collect;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
