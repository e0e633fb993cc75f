/*
 * Binds a CartAdapter.CartHolder to one layout_shop_cart row: the shop check area, its radio
 * image, the shop logo, the shop name and the nested goods list. unbind clears all five.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class CartAdapter$CartHolder_ViewBinding implements Unbinder {
  private CartAdapter.CartHolder target;

  @UiThread
  public CartAdapter$CartHolder_ViewBinding(CartAdapter.CartHolder target, View source) {
    this.target = target;

    // shop_check is a plain View because the holder only listens for clicks on it. The other views
    // are type-checked, and a missing id or a wrong class throws.
    target.shop_check = Utils.findRequiredView(source, R.id.shop_check, "field 'shop_check'");
    target.check_choose = Utils.findRequiredViewAsType(source, R.id.check_choose, "field 'check_choose'", ImageView.class);
    target.img_shopHead = Utils.findRequiredViewAsType(source, R.id.img_shopHead, "field 'img_shopHead'", ImageView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
    // The nested goods list is read from the rl_good id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartAdapter.CartHolder target = this.target;
    // Throws on a second unbind, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_check = null;
    target.check_choose = null;
    target.img_shopHead = null;
    target.tv_shopName = null;
    target.recyclerView = null;
  }
}
