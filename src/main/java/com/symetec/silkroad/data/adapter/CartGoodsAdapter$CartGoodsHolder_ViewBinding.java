/*
 * Connects each view field of a cart goods row holder to the view with the matching id inside the
 * row's root view, and clears those fields again on unbind. The constructor finds every view
 * through Butterknife's required lookups, which throw when an id is missing or the view has the
 * wrong type. Some field names differ from their ids, for example goods_name comes from
 * R.id.good_name and viewCheck from R.id.checked. unbind works once per binding, because a second
 * call finds target already null and throws.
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
import com.sellarel.quantitychange.QuantityChangeView;

public class CartGoodsAdapter$CartGoodsHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null on unbind, and that null is what marks
   * this binding as cleared.
   */
  private CartGoodsAdapter.CartGoodsHolder target;

  @UiThread
  public CartGoodsAdapter$CartGoodsHolder_ViewBinding(CartGoodsAdapter.CartGoodsHolder target,
      View source) {
    this.target = target;

    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.check_goods = Utils.findRequiredViewAsType(source, R.id.check_goods, "field 'check_goods'", ImageView.class);
    target.img_works = Utils.findRequiredViewAsType(source, R.id.img_works, "field 'img_works'", ImageView.class);
    // The id is good_name, not goods_name, so renaming either side breaks this lookup.
    target.goods_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'goods_name'", TextView.class);
    target.goodsCount = Utils.findRequiredViewAsType(source, R.id.goodsCount, "field 'goodsCount'", TextView.class);
    target.qc_view = Utils.findRequiredViewAsType(source, R.id.qc_view, "field 'qc_view'", QuantityChangeView.class);
    // edit, rl_content and viewCheck are kept as plain View because only visibility and click
    // handling are applied to them.
    target.edit = Utils.findRequiredView(source, R.id.edit, "field 'edit'");
    target.rl_content = Utils.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.viewCheck = Utils.findRequiredView(source, R.id.checked, "field 'viewCheck'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsAdapter.CartGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated call fails fast at the check
    // above.
    this.target = null;

    target.goods_price = null;
    target.check_goods = null;
    target.img_works = null;
    target.goods_name = null;
    target.goodsCount = null;
    target.qc_view = null;
    target.edit = null;
    target.rl_content = null;
    target.delete = null;
    target.viewCheck = null;
  }
}
