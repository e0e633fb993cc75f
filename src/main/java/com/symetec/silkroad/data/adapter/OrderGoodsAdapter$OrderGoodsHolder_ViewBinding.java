/*
 * Binds the four views of an order goods row (image, name, price and count) from a root view onto
 * an OrderGoodsAdapter.OrderGoodsHolder, and sets them back to null on unbind. Unlike the order
 * detail binding, it looks up no spec view.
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

public class OrderGoodsAdapter$OrderGoodsHolder_ViewBinding implements Unbinder {
  private OrderGoodsAdapter.OrderGoodsHolder target;

  @UiThread
  public OrderGoodsAdapter$OrderGoodsHolder_ViewBinding(OrderGoodsAdapter.OrderGoodsHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not of the given type, makes this lookup throw.
    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsAdapter.OrderGoodsHolder target = this.target;
    // Guards against unbinding the same holder twice. Target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_pic = null;
    target.goods_name = null;
    target.goods_price = null;
    target.goods_num = null;
  }
}
