/*
 * Binds the five views of a collected-goods row to the fields of CollectGoodsProvider.ViewHolder
 * by resource id, and clears them again on unbind. The constructor looks up each view under source
 * and casts it to the field's widget type. unbind nulls target before clearing the fields, so it
 * can run only once: a second call finds target null and throws.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class CollectGoodsProvider$ViewHolder_ViewBinding implements Unbinder {
  private CollectGoodsProvider.ViewHolder target;

  @UiThread
  public CollectGoodsProvider$ViewHolder_ViewBinding(CollectGoodsProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the requested
    // class, so the collect_goods layout must contain all five ids.
    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsShare = Utils.findRequiredViewAsType(source, R.id.goodsShare, "field 'goodsShare'", ImageView.class);
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CollectGoodsProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPic = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsShare = null;
    target.img_collect = null;
  }
}
