/*
 * Looks up the TextView with id location in a SelectCityProvider.ViewHolder's item view and stores
 * it in the holder. unbind later clears that reference.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectCityProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectCityProvider.ViewHolder target;

  @UiThread
  public SelectCityProvider$ViewHolder_ViewBinding(SelectCityProvider.ViewHolder target, 	View source) {
  this.target = target;

		// Throws an error naming field 'location' if the layout has no such view or the view is
		// not a TextView.
		target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
	}

@Override
@CallSuper public void unbind() {
    SelectCityProvider.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call stops here with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
		target.location = null;
	}
}
