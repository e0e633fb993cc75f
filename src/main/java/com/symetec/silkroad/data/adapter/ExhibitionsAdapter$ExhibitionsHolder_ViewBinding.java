/*
 * Connects an ExhibitionsHolder to its item layout: the constructor finds the image view and the
 * two text views inside source and stores them in the holder's fields. unbind later sets those
 * fields to null, so the holder stops referencing the views.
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

public class ExhibitionsAdapter$ExhibitionsHolder_ViewBinding implements Unbinder {
  private ExhibitionsAdapter.ExhibitionsHolder target;

  @UiThread
  public ExhibitionsAdapter$ExhibitionsHolder_ViewBinding(ExhibitionsAdapter.ExhibitionsHolder target,
      View source) {
    this.target = target;

    target.img_place = Utils.findRequiredViewAsType(source, R.id.img_place, "field 'img_place'", ImageView.class);
    target.museum_en = Utils.findRequiredViewAsType(source, R.id.museum_en, "field 'museum_en'", TextView.class);
    target.museum_zn = Utils.findRequiredViewAsType(source, R.id.museum_zn, "field 'museum_zn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExhibitionsAdapter.ExhibitionsHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_place = null;
    target.museum_en = null;
    target.museum_zn = null;
  }
}
