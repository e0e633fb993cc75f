/*
 * Binds a SelectFirstCategoryProvider.ViewHolder to the TextView with id location in its item
 * view, and releases that reference again when unbind is called.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectFirstCategoryProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectFirstCategoryProvider.ViewHolder target;

  @UiThread
  public SelectFirstCategoryProvider$ViewHolder_ViewBinding(SelectFirstCategoryProvider.ViewHolder target, 	View source) {
  this.target = target;

		// The lookup throws, naming field 'location', if the view is missing or is not a TextView.
		target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
	}

@Override
@CallSuper public void unbind() {
    SelectFirstCategoryProvider.ViewHolder target = this.target;
    // target doubles as an "already unbound" flag: a null value means the bindings were cleared
    // before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
		target.location = null;
	}
}
