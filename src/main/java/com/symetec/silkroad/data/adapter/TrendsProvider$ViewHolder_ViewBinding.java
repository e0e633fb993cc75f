/*
 * Finds the five views of a TrendsProvider.ViewHolder (day, month, title, picture and play) in the
 * row view and clears them on unbind. Each lookup requires the id to exist with the given widget
 * type, so removing any of them from layout_trends makes holder creation throw.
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

public class TrendsProvider$ViewHolder_ViewBinding implements Unbinder {
  private TrendsProvider.ViewHolder target;

  @UiThread
  public TrendsProvider$ViewHolder_ViewBinding(TrendsProvider.ViewHolder target, View source) {
    this.target = target;

    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local before nulling it lets a repeat unbind throw "Bindings
    // already cleared." instead of nulling the fields twice.
    TrendsProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.month = null;
    target.title = null;
    target.picture = null;
    target.play = null;
  }
}
