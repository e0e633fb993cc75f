/*
 * Wires a LiveGiftProvider.ViewHolder to its row's nickname and gift text views. The constructor
 * looks each one up by id and stores it in the holder, and unbind nulls both so the holder no
 * longer keeps the views.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class LiveGiftProvider$ViewHolder_ViewBinding implements Unbinder {
  private LiveGiftProvider.ViewHolder target;

  @UiThread
  public LiveGiftProvider$ViewHolder_ViewBinding(LiveGiftProvider.ViewHolder target, View source) {
    this.target = target;

    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGiftProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.gift = null;
  }
}
