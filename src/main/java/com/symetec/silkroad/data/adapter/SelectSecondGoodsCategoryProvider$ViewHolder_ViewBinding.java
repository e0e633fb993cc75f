/*
 * Links a SelectSecondGoodsCategoryProvider.ViewHolder to the TextView with id location in its
 * item view, and clears that link on unbind so it can be dropped.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectSecondGoodsCategoryProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectSecondGoodsCategoryProvider.ViewHolder target;

  @UiThread
  public SelectSecondGoodsCategoryProvider$ViewHolder_ViewBinding(SelectSecondGoodsCategoryProvider.ViewHolder target,
                                                                  View source) {
  this.target = target;

		// If the layout has no view with this id, or that view is not a TextView, this throws and
		// names field 'location'.
		target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
	}

@Override
@CallSuper public void unbind() {
    SelectSecondGoodsCategoryProvider.ViewHolder target = this.target;
    // Guards against a double unbind: after the first call target is null and this exception is
    // thrown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
		target.location = null;
	}
}
