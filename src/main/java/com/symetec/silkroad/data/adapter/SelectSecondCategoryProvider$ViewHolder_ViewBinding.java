/*
 * Binds a SelectSecondCategoryProvider.ViewHolder by finding the TextView with id location in its
 * item view and saving it in the holder. unbind releases the reference and may be called only
 * once.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectSecondCategoryProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectSecondCategoryProvider.ViewHolder target;

  @UiThread
  public SelectSecondCategoryProvider$ViewHolder_ViewBinding(SelectSecondCategoryProvider.ViewHolder target,
                                                             View source) {
  this.target = target;

		// The lookup fails with an error naming field 'location' if the view cannot be found or
		// has the wrong type.
		target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
	}

@Override
@CallSuper public void unbind() {
    SelectSecondCategoryProvider.ViewHolder target = this.target;
    // target is nulled by the first unbind, so a repeated call throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
		target.location = null;
	}
}
