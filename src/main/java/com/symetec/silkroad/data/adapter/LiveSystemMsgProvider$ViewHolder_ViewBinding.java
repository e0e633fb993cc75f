/*
 * Wires a LiveSystemMsgProvider.ViewHolder to the single system_msg text view of its row. The view
 * is stored in the holder on construction and nulled on unbind, and unbind throws
 * IllegalStateException if it is called a second time.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class LiveSystemMsgProvider$ViewHolder_ViewBinding implements Unbinder {
  private LiveSystemMsgProvider.ViewHolder target;

  @UiThread
  public LiveSystemMsgProvider$ViewHolder_ViewBinding(LiveSystemMsgProvider.ViewHolder target, View source) {
    this.target = target;

    target.system_msg = Utils.findRequiredViewAsType(source, R.id.system_msg, "field 'system_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSystemMsgProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.system_msg = null;
  }
}
