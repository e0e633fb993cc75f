/*
 * Binds and clears the two views of a TabProvider.ViewHolder: name comes from R.id.tag_name and
 * check from R.id.tag_check. The ids differ from the field names, so a layout edit must keep these
 * exact ids.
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

public class TabProvider$ViewHolder_ViewBinding implements Unbinder {
  private TabProvider.ViewHolder target;

  @UiThread
  public TabProvider$ViewHolder_ViewBinding(TabProvider.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'name'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.tag_check, "field 'check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling the field makes a repeated unbind throw instead of passing
    // silently.
    TabProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.check = null;
  }
}
