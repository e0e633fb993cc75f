/*
 * Assigns the icon image and its background view of an IconProvider.ViewHolder from a row's root
 * view, nulls both on unbind, and throws if unbind runs twice.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class IconProvider$ViewHolder_ViewBinding implements Unbinder {
  private IconProvider.ViewHolder target;

  @UiThread
  public IconProvider$ViewHolder_ViewBinding(IconProvider.ViewHolder target, View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    // view_bg is fetched as a plain View with no type check, because the holder only calls
    // setBackground on it.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IconProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.view_bg = null;
  }
}
