/*
 * Resolves the five views of a draft row (title, content, time, edit and delete) by id from the
 * row view and stores them on DraftProvider.ViewHolder, and unbind sets them back to null. Each
 * lookup requires the view to exist with the stated type, so a layout missing one of these ids
 * fails at construction. Because unbind clears target first, a second call throws
 * IllegalStateException instead of clearing again.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class DraftProvider$ViewHolder_ViewBinding implements Unbinder {
  private DraftProvider.ViewHolder target;

  @UiThread
  public DraftProvider$ViewHolder_ViewBinding(DraftProvider.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.time = null;
    target.edit = null;
    target.delete = null;
  }
}
