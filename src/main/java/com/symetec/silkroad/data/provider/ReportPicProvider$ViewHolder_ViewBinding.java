/*
 * Attaches the picture and delete image views of a complaint picture cell to its holder by id.
 * unbind detaches them again, and only once.
 */
package com.symetec.silkroad.data.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class ReportPicProvider$ViewHolder_ViewBinding implements Unbinder {
  private ReportPicProvider.ViewHolder target;

  @UiThread
  public ReportPicProvider$ViewHolder_ViewBinding(ReportPicProvider.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, stops binding here.
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportPicProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what lets a second unbind detect the cleared state and throw.
    this.target = null;

    target.picture = null;
    target.delete = null;
  }
}
