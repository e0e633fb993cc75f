/*
 * Binds the four views of an order-goods row to ConfirmOrderGoodsAdapter.ConfirmHolder by resource
 * id and clears them on unbind. Each lookup throws if its id is missing under source, and unbind
 * throws if the bindings were already cleared.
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

public class ConfirmOrderGoodsAdapter$ConfirmHolder_ViewBinding implements Unbinder {
  private ConfirmOrderGoodsAdapter.ConfirmHolder target;

  @UiThread
  public ConfirmOrderGoodsAdapter$ConfirmHolder_ViewBinding(
      ConfirmOrderGoodsAdapter.ConfirmHolder target, View source) {
    this.target = target;

    target.goods_pic = Utils.findRequiredViewAsType(source, R.id.goods_pic, "field 'goods_pic'", ImageView.class);
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.goods_num = Utils.findRequiredViewAsType(source, R.id.goods_num, "field 'goods_num'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmOrderGoodsAdapter.ConfirmHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing the fields is what makes a repeated unbind hit the
    // check above and throw.
    this.target = null;

    target.goods_pic = null;
    target.goods_name = null;
    target.goods_price = null;
    target.goods_num = null;
  }
}
