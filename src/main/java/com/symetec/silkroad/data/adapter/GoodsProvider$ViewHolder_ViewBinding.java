/*
 * Looks up the four views of a GoodsProvider.ViewHolder by id under a row's root view and assigns
 * them to the holder's fields, then nulls them on unbind. A second unbind throws, because the
 * stored target is already cleared.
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

public class GoodsProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsProvider.ViewHolder target;

  @UiThread
  public GoodsProvider$ViewHolder_ViewBinding(GoodsProvider.ViewHolder target, View source) {
    this.target = target;

    target.goodsPic = Utils.findRequiredViewAsType(source, R.id.goodsPic, "field 'goodsPic'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    // Each lookup throws, naming the quoted field, if the inflated layout lacks that id or the
    // view there has another type.
    target.old_price = Utils.findRequiredViewAsType(source, R.id.old_price, "field 'old_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsPic = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.old_price = null;
  }
}
