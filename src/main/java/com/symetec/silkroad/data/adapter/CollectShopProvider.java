/*
 * Renders one collected Shop in a multitype RecyclerView list from the collect_shop layout. Each
 * bind fills the name, introduction and avatar, lays out up to three shop pictures in a strip, and
 * styles a collect button from the shop's isCollection flag. Taps on that button and on the whole
 * row go to the OnShopListener given to setOnShopListener, each passing the bound Shop. The
 * listener is called without a null check, so it must be set before any row can be tapped.
 */
package com.symetec.silkroad.data.adapter;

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
import com.symetec.silkroad.data.entity.Shop;
import com.symetec.silkroad.util.StrokeTransform;

import me.drakeet.multitype.ItemViewProvider;

public class CollectShopProvider extends ItemViewProvider<Shop, CollectShopProvider.ViewHolder> {

  private OnShopListener onShopListener;

  public interface OnShopListener{
    void onShopHomeListener(Shop shop);
    void onIsCollectListener(Shop shop);
  }

  public void setOnShopListener(OnShopListener onShopListener) {
    this.onShopListener = onShopListener;
  }

  @NonNull
  @Override
  protected CollectShopProvider.ViewHolder onCreateViewHolder(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View mainView = inflater.inflate(R.layout.collect_shop, parent, false);
    return new CollectShopProvider.ViewHolder(mainView);
  }

  @Override
  protected void onBindViewHolder(@NonNull final CollectShopProvider.ViewHolder holder,
                                  @NonNull final Shop shop) {

    BaseActivity.typeface(holder.content,holder.is_collect,holder.shop_name);
    holder.shop_name.setText(shop.name);
    holder.content.setText(shop.introduce);

    //加载店铺图片
    if (shop.pictures != null) {

      // An empty list hides the picture strip. A non-empty one shows it at a fixed height of a
      // third of the screen width plus 30; for example, a screenWidth of 1080 gives 360 + 30 =
      // 390.
      if (shop.pictures == null || shop.pictures.size() == 0) {
        holder.view_shop.setVisibility(View.GONE);
      } else if (shop.pictures != null) {
        holder.view_shop.setVisibility(View.VISIBLE);
        holder.view_shop.setLayoutParams(
            new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BaseActivity.screenWidth/3+30));
      }

      // Each slot loads only if that index exists. Slots past the list size are cleared, so a
      // recycled holder does not show images from an earlier shop.
      if (shop.pictures.size() >= 1) {
        Glide.with(holder.shopImg1.getContext()).load(shop.pictures.get(0))
            .bitmapTransform(new StrokeTransform(holder.shopImg1.getContext()))
            .into(holder.shopImg1);
      } else {
        clearSlot(holder.shopImg1);
      }
      if (shop.pictures.size() >= 2) {
        Glide.with(holder.shopImg1.getContext()).load(shop.pictures.get(1))
            .bitmapTransform(new StrokeTransform(holder.shopImg2.getContext()))
            .into(holder.shopImg2);
      } else {
        clearSlot(holder.shopImg2);
      }
      // Example: with two pictures, slots one and two load indexes 0 and 1 and slot three is
      // cleared. Pictures past the third index are never shown.
      if (shop.pictures.size() >= 3) {
        Glide.with(holder.shopImg1.getContext()).load(shop.pictures.get(2))
            .bitmapTransform(new StrokeTransform(holder.shopImg3.getContext()))
            .into(holder.shopImg3);
      } else {
        clearSlot(holder.shopImg3);
      }

    } else {
      // A null picture list clears all three slots, so no images from an earlier shop remain in a
      // recycled holder.
      clearSlot(holder.shopImg1);
      clearSlot(holder.shopImg2);
      clearSlot(holder.shopImg3);
    }

    //加载店铺头像
    Glide.with(holder.shop_icon.getContext()).load(shop.coverUrl)
        .error(R.mipmap.logo)
        .into(holder.shop_icon);

    //是否收藏
    if (shop.isCollection) {
      // Both branches set the label, text color and background together, so a recycled holder
      // never mixes the collected and uncollected styles.
      holder.is_collect.setText("取消收藏");
      holder.is_collect.setBackgroundResource(R.drawable.follow_artist);
      holder.is_collect.setTextColor(holder.is_collect.getResources().getColor(R.color.white));
    } else {
      holder.is_collect.setText("　收藏　");
      holder.is_collect.setTextColor(holder.is_collect.getResources().getColor(R.color.title_article));
      holder.is_collect.setBackgroundResource(R.drawable.validate_clicked_border);
    }

    //点击收藏
    holder.is_collect.setOnClickListener(new View.OnClickListener() {
      // These listeners are replaced on each bind and capture the final shop parameter, so a tap
      // always reports the Shop currently bound to the row.
      @Override
      public void onClick(View view) {
        onShopListener.onIsCollectListener(shop);
      }
    });

    //点击view跳转到店铺首页
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onShopListener.onShopHomeListener(shop);
      }
    });
  }

  /**
   * Cancels any Glide request still attached to the view before blanking it, so an image still
   * loading for an earlier shop cannot arrive after the slot was emptied.
   */
  private void clearSlot(ImageView view) {
    Glide.clear(view);
    view.setImageDrawable(null);
  }

  /**
   * Holds the row's views, which ButterKnife.bind fills in the constructor through the matching
   * ViewBinding class.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.shopImg1)
    ImageView shopImg1;
    @BindView(R.id.shopImg2)
    ImageView shopImg2;
    @BindView(R.id.shopImg3)
    ImageView shopImg3;
    @BindView(R.id.content)
    TextView content;//店铺简介
    @BindView(R.id.shop_name)
    TextView shop_name;//店铺昵称
    @BindView(R.id.is_collect)
    TextView is_collect;//是否收藏
    @BindView(R.id.shop_icon)
    ImageView shop_icon;//店铺头像
    @BindView(R.id.go_shop)
    View go_shop;
    @BindView(R.id.shop_img)
    View view_shop;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
