/*
 * Wires a PendingAuditArticleProvider.ViewHolder to the five views of its row (title, time,
 * status, picture and delete), looking each up by id in the inflated row. unbind clears the target
 * reference before nulling the fields, so calling it twice throws IllegalStateException.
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

public class PendingAuditArticleProvider$ViewHolder_ViewBinding implements Unbinder {
  private PendingAuditArticleProvider.ViewHolder target;

  @UiThread
  public PendingAuditArticleProvider$ViewHolder_ViewBinding(PendingAuditArticleProvider.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    // delete is looked up as a TextView, and the provider shows or hides it on each bind. A layout
    // without this id fails here.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingAuditArticleProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.status = null;
    target.picture = null;
    target.delete = null;
  }
}
