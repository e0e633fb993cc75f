/*
 * Finds a spec row's views by id and stores them on GoodsPropertyProvider.ViewHolder: the index
 * and delete TextViews, and the spec_name, spec_price and spec_inventory EditTexts, stored as
 * name, price and inventory. unbind nulls all five fields. Because target is cleared on the first
 * call, a second call throws IllegalStateException. A missing id or a wrong view type fails at
 * construction.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsPropertyProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsPropertyProvider.ViewHolder target;

  @UiThread
  public GoodsPropertyProvider$ViewHolder_ViewBinding(GoodsPropertyProvider.ViewHolder target, View source) {
    this.target = target;

    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.spec_name, "field 'name'", EditText.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.spec_price, "field 'price'", EditText.class);
    target.inventory = Utils.findRequiredViewAsType(source, R.id.spec_inventory, "field 'inventory'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPropertyProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index = null;
    target.delete = null;
    target.name = null;
    target.price = null;
    target.inventory = null;
  }
}
