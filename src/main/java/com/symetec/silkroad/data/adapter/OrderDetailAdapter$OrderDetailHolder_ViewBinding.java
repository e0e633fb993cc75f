/*
 * Looks up the five child views of an order detail row inside a given root view, stores them on an
 * OrderDetailAdapter.OrderDetailHolder, and sets them back to null on unbind. The constructor has
 * to run before the holder's fields are read, and unbind may succeed only once per binding.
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

public class OrderDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetailAdapter.OrderDetailHolder target;

  @UiThread
  public OrderDetailAdapter$OrderDetailHolder_ViewBinding(OrderDetailAdapter.OrderDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the layout lacks the id or the view found is not of the given type,
    // so a mismatched layout fails here rather than later in onBindViewHolder.
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.OrderDetailHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_pic = null;
    target.goods_name = null;
    target.goods_price = null;
    target.goods_num = null;
    target.model = null;
  }
}
