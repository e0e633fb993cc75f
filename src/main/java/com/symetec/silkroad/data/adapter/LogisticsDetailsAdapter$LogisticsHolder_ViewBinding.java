/*
 * Wires a LogisticsDetailsAdapter.LogisticsHolder to its row's text views. The ids logistics_time
 * and logistics_context go into the holder fields time and context. unbind nulls both after
 * clearing its own target reference, so a second unbind throws.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class LogisticsDetailsAdapter$LogisticsHolder_ViewBinding implements Unbinder {
  private LogisticsDetailsAdapter.LogisticsHolder target;

  @UiThread
  public LogisticsDetailsAdapter$LogisticsHolder_ViewBinding(LogisticsDetailsAdapter.LogisticsHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.logistics_time, "field 'time'", TextView.class);
    // The field named context holds a TextView, not an Android Context.
    target.context = Utils.findRequiredViewAsType(source, R.id.logistics_context, "field 'context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsDetailsAdapter.LogisticsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.context = null;
  }
}
