/*
 * Wires a FollowProvider.ViewHolder to its row: the constructor finds the avatar, name and follow
 * views by id and writes them into the holder, and unbind clears them again. A missing id makes
 * the lookup throw instead of leaving a field null.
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

public class FollowProvider$ViewHolder_ViewBinding implements Unbinder {
  private FollowProvider.ViewHolder target;

  @UiThread
  public FollowProvider$ViewHolder_ViewBinding(FollowProvider.ViewHolder target, View source) {
    this.target = target;

    target.img_icon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'img_icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.userName, "field 'name'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowProvider.ViewHolder target = this.target;
    // Only one unbind is allowed for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.name = null;
    target.follow = null;
  }
}
