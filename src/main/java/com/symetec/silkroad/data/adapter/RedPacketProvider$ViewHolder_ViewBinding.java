/*
 * Looks up the user icon ImageView of a RedPacketProvider.ViewHolder in the row view, and drops
 * the reference on unbind.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class RedPacketProvider$ViewHolder_ViewBinding implements Unbinder {
  private RedPacketProvider.ViewHolder target;

  @UiThread
  public RedPacketProvider$ViewHolder_ViewBinding(RedPacketProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if userIcon is absent or is not an ImageView.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketProvider.ViewHolder target = this.target;
    // Rejects a second unbind of the same binding, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
  }
}
