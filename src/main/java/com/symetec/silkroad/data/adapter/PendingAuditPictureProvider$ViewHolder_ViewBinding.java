/*
 * Wires a PendingAuditPictureProvider.ViewHolder to its row's seven views: title, time and status
 * text, three picture slots pic_1 to pic_3, and the delete text. Each is found by id and cast.
 * unbind then nulls all seven after clearing target, so a repeated unbind throws
 * IllegalStateException.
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

public class PendingAuditPictureProvider$ViewHolder_ViewBinding implements Unbinder {
  private PendingAuditPictureProvider.ViewHolder target;

  @UiThread
  public PendingAuditPictureProvider$ViewHolder_ViewBinding(PendingAuditPictureProvider.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // All three image slots must exist in layout_pending_picture even for items with fewer
    // pictures, because the provider hides unused slots instead of skipping them.
    target.pic_1 = Utils.findRequiredViewAsType(source, R.id.pic_1, "field 'pic_1'", ImageView.class);
    target.pic_2 = Utils.findRequiredViewAsType(source, R.id.pic_2, "field 'pic_2'", ImageView.class);
    target.pic_3 = Utils.findRequiredViewAsType(source, R.id.pic_3, "field 'pic_3'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingAuditPictureProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.status = null;
    target.pic_1 = null;
    target.pic_2 = null;
    target.pic_3 = null;
    target.delete = null;
  }
}
