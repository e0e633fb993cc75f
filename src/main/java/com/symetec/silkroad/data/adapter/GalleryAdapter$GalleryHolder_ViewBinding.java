/*
 * Binds a GalleryAdapter.GalleryHolder to a goods item layout by finding the picture, name, price,
 * collect and cart views and assigning them to the holder. unbind releases all five references and
 * refuses a second call.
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

public class GalleryAdapter$GalleryHolder_ViewBinding implements Unbinder {
  private GalleryAdapter.GalleryHolder target;

  @UiThread
  public GalleryAdapter$GalleryHolder_ViewBinding(GalleryAdapter.GalleryHolder target,
      View source) {
    this.target = target;

    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    // The collect field is filled from the id img_collect, and the error message names the field,
    // not the id.
    target.collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'collect'", ImageView.class);
    target.job_shop_cart = Utils.findRequiredViewAsType(source, R.id.job_shop_cart, "field 'job_shop_cart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAdapter.GalleryHolder target = this.target;
    // target is cleared before the fields, so any later unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_pic = null;
    target.goods_name = null;
    target.goods_price = null;
    target.collect = null;
    target.job_shop_cart = null;
  }
}
