/*
 * Binds a FormatValueAdapter.FormatHolder by finding the tv_value TextView in source and storing
 * it in the holder; unbind sets that field to null, and a second unbind throws
 * IllegalStateException.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class FormatValueAdapter$FormatHolder_ViewBinding implements Unbinder {
  private FormatValueAdapter.FormatHolder target;

  @UiThread
  public FormatValueAdapter$FormatHolder_ViewBinding(FormatValueAdapter.FormatHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with id tv_value, and the message names the field.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormatValueAdapter.FormatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_value = null;
  }
}
