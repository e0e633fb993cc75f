/*
 * Wires a MineLiveListProvider.ViewHolder to its row's cover image, name and time views by id.
 * unbind drops the holder reference and nulls all three fields.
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

public class MineLiveListProvider$ViewHolder_ViewBinding implements Unbinder {
  private MineLiveListProvider.ViewHolder target;

  @UiThread
  public MineLiveListProvider$ViewHolder_ViewBinding(MineLiveListProvider.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or is not an
    // ImageView, so layout_mine_live must contain all three ids.
    target.video_img = Utils.findRequiredViewAsType(source, R.id.video_img, "field 'video_img'", ImageView.class);
    target.video_name = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'video_name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLiveListProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_img = null;
    target.video_name = null;
    target.time = null;
  }
}
