/*
 * Binds the nine views of a collected-shop row to CollectShopProvider.ViewHolder by resource id
 * and releases them on unbind. The constructor resolves each id under source and casts it where
 * the field has a concrete widget type. unbind nulls target before clearing the fields, so a
 * second call throws instead of running twice.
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

public class CollectShopProvider$ViewHolder_ViewBinding implements Unbinder {
  private CollectShopProvider.ViewHolder target;

  @UiThread
  public CollectShopProvider$ViewHolder_ViewBinding(CollectShopProvider.ViewHolder target,
      View source) {
    this.target = target;

    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shop_icon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shop_icon'", ImageView.class);
    target.is_collect = Utils.findRequiredViewAsType(source, R.id.is_collect, "field 'is_collect'", TextView.class);
    // go_shop and view_shop are declared as plain View, so they are looked up without a type cast.
    target.go_shop = Utils.findRequiredView(source, R.id.go_shop, "field 'go_shop'");
    target.shopImg1 = Utils.findRequiredViewAsType(source, R.id.shopImg1, "field 'shopImg1'", ImageView.class);
    target.shopImg2 = Utils.findRequiredViewAsType(source, R.id.shopImg2, "field 'shopImg2'", ImageView.class);
    target.shopImg3 = Utils.findRequiredViewAsType(source, R.id.shopImg3, "field 'shopImg3'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The field is named view_shop but the id it binds is shop_img, so renaming either side must
    // keep this pairing.
    target.view_shop = Utils.findRequiredView(source, R.id.shop_img, "field 'view_shop'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CollectShopProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop_name = null;
    target.shop_icon = null;
    target.is_collect = null;
    target.go_shop = null;
    target.shopImg1 = null;
    target.shopImg2 = null;
    target.shopImg3 = null;
    target.content = null;
    target.view_shop = null;
  }
}
