/*
 * Binds a BrandListProvider.ViewHolder's image and name fields to the userIcon and userName views
 * of one brand_item row, and releases them on unbind.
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

public class BrandListProvider$ViewHolder_ViewBinding implements Unbinder {
  private BrandListProvider.ViewHolder target;

  @UiThread
  public BrandListProvider$ViewHolder_ViewBinding(BrandListProvider.ViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from the ids they are read from. Each lookup throws if its id is
    // missing or holds a view of another class.
    target.brand_img = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'brand_img'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'brandName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandListProvider.ViewHolder target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brand_img = null;
    target.brandName = null;
  }
}
