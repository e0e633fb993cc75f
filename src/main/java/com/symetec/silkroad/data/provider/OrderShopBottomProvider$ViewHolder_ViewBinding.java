/*
 * Looks up the total text and the two action buttons for OrderShopBottomProvider.ViewHolder and
 * releases them on unbind.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class OrderShopBottomProvider$ViewHolder_ViewBinding implements Unbinder {
  private OrderShopBottomProvider.ViewHolder target;

  @UiThread
  public OrderShopBottomProvider$ViewHolder_ViewBinding(OrderShopBottomProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not a TextView, throws here when
    // the holder is created.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopBottomProvider.ViewHolder target = this.target;
    // A second unbind throws because target is already null; nulling total, btn_left and btn_right
    // drops the holder's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total = null;
    target.btn_left = null;
    target.btn_right = null;
  }
}
