/*
 * Wires a LiveStartProvider.ViewHolder to the five views of its row, the cover ImageView and four
 * TextViews, by looking each id up in the inflated row and storing it in the matching holder
 * field. unbind drops the holder reference first and then nulls all five fields.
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

public class LiveStartProvider$ViewHolder_ViewBinding implements Unbinder {
  private LiveStartProvider.ViewHolder target;

  @UiThread
  public LiveStartProvider$ViewHolder_ViewBinding(LiveStartProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // has another view type, so a layout change fails when the holder is created rather than at
    // bind.
    target.liveImg = Utils.findRequiredViewAsType(source, R.id.liveImg, "field 'liveImg'", ImageView.class);
    target.liveName = Utils.findRequiredViewAsType(source, R.id.liveName, "field 'liveName'", TextView.class);
    target.liveUser = Utils.findRequiredViewAsType(source, R.id.liveUser, "field 'liveUser'", TextView.class);
    target.live_status = Utils.findRequiredViewAsType(source, R.id.live_status, "field 'live_status'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStartProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveImg = null;
    target.liveName = null;
    target.liveUser = null;
    target.live_status = null;
    target.time = null;
  }
}
