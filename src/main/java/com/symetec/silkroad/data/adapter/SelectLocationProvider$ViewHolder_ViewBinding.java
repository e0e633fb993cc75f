/*
 * Puts the TextView with id location into a SelectLocationProvider.ViewHolder field, and nulls
 * that field on unbind so the holder stops pointing at the view.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectLocationProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectLocationProvider.ViewHolder target;

  @UiThread
  public SelectLocationProvider$ViewHolder_ViewBinding(SelectLocationProvider.ViewHolder target, 	View source) {
  this.target = target;

		// Throws an error naming field 'location' if the view is absent or not a TextView.
		target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
	}

@Override
@CallSuper public void unbind() {
    SelectLocationProvider.ViewHolder target = this.target;
    // Reached on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
		target.location = null;
	}
}
