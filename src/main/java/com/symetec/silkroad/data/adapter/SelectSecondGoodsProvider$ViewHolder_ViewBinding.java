/*
 * Binds the picture and name views of a SelectSecondGoodsProvider.ViewHolder from its row view and
 * clears them again on unbind. Each lookup requires a view with that id and type, so a layout
 * without R.id.picture or R.id.name makes binding throw when the holder is created.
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

public class SelectSecondGoodsProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectSecondGoodsProvider.ViewHolder target;

  @UiThread
  public SelectSecondGoodsProvider$ViewHolder_ViewBinding(SelectSecondGoodsProvider.ViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so a second unbind sees null and
    // throws "Bindings already cleared."
    SelectSecondGoodsProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picture = null;
    target.name = null;
  }
}
