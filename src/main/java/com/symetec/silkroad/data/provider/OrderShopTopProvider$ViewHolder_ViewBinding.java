/*
 * Looks up the shop name and order status views of an order header row by id and stores them on
 * its holder. unbind drops both references and refuses to run a second time.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class OrderShopTopProvider$ViewHolder_ViewBinding implements Unbinder {
  private OrderShopTopProvider.ViewHolder target;

  @UiThread
  public OrderShopTopProvider$ViewHolder_ViewBinding(OrderShopTopProvider.ViewHolder target, View source) {
    this.target = target;

    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopTopProvider.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_name = null;
    target.order_status = null;
  }
}
