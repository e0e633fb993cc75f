/*
 * Finds the single rank TextView of a RankProvider.ViewHolder in the row view, and releases it on
 * unbind.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class RankProvider$ViewHolder_ViewBinding implements Unbinder {
  private RankProvider.ViewHolder target;

  @UiThread
  public RankProvider$ViewHolder_ViewBinding(RankProvider.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_rank is missing from the layout or is not a TextView.
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankProvider.ViewHolder target = this.target;
    // Nulled before the field, so a repeated unbind hits the guard above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rank = null;
  }
}
