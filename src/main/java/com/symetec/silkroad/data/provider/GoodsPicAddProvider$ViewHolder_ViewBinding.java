/*
 * Looks up the add image for GoodsPicAddProvider.ViewHolder and releases it on unbind.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class GoodsPicAddProvider$ViewHolder_ViewBinding implements Unbinder {
  private GoodsPicAddProvider.ViewHolder target;

  @UiThread
  public GoodsPicAddProvider$ViewHolder_ViewBinding(GoodsPicAddProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the bound view has no child with this id or the child is
    // not an ImageView, so a layout mismatch fails when the holder is created.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPicAddProvider.ViewHolder target = this.target;
    // unbind may run only once: target is cleared first, so a second call throws, and nulling the
    // field drops the holder's reference to the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
  }
}
