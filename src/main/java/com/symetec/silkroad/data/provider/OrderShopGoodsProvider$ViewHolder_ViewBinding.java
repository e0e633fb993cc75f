/*
 * Binds and releases the four views of an order-goods row holder. The constructor looks each view
 * up by id in the row view and stores it on the holder, and unbind clears them all again. unbind
 * may run only once per binding.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class OrderShopGoodsProvider$ViewHolder_ViewBinding implements Unbinder {
  private OrderShopGoodsProvider.ViewHolder target;

  @UiThread
  public OrderShopGoodsProvider$ViewHolder_ViewBinding(OrderShopGoodsProvider.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the layout lacks the id or holds a view of another class.
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShopGoodsProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_pic = null;
    target.goods_name = null;
    target.goods_price = null;
    target.goods_num = null;
  }
}
