/*
 * Fills the three view fields of a CelebrityHallProvider.ViewHolder from its row view in the
 * constructor and clears them again in unbind. Each binding can be unbound once.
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

public class CelebrityHallProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. A null here means the bindings were already
   * cleared.
   */
  private CelebrityHallProvider.ViewHolder target;

  @UiThread
  public CelebrityHallProvider$ViewHolder_ViewBinding(CelebrityHallProvider.ViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so a row layout without this id fails here when the holder is
    // created, not later when the row is bound.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.userName, "field 'name'", TextView.class);
    target.follow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'follow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CelebrityHallProvider.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.name = null;
    target.follow = null;
  }
}
