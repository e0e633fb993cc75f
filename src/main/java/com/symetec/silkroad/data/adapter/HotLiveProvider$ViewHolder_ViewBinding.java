/*
 * Binds the five views of a HotLiveProvider.ViewHolder from a row's root view by id: the cover
 * image, title, status, anchor label and time. unbind releases them again. The stored target acts
 * as a once-only guard: unbind nulls it first, so a later call throws IllegalStateException.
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

public class HotLiveProvider$ViewHolder_ViewBinding implements Unbinder {
  private HotLiveProvider.ViewHolder target;

  @UiThread
  public HotLiveProvider$ViewHolder_ViewBinding(HotLiveProvider.ViewHolder target, View source) {
    this.target = target;

    target.liveImg = Utils.findRequiredViewAsType(source, R.id.liveImg, "field 'liveImg'", ImageView.class);
    target.liveName = Utils.findRequiredViewAsType(source, R.id.liveName, "field 'liveName'", TextView.class);
    target.live_status = Utils.findRequiredViewAsType(source, R.id.live_status, "field 'live_status'", TextView.class);
    target.liveUser = Utils.findRequiredViewAsType(source, R.id.liveUser, "field 'liveUser'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  /**
   * Clears only the view references; the holder's liveHot field is left as it is.
   */
  @Override
  @CallSuper
  public void unbind() {
    HotLiveProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveImg = null;
    target.liveName = null;
    target.live_status = null;
    target.liveUser = null;
    target.time = null;
  }
}
