/*
 * Stores the TextView with id location from the item view into a
 * SelectFirstGoodsCategoryProvider.ViewHolder and clears it again on unbind. A binding can be
 * unbound only once.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectFirstGoodsCategoryProvider$ViewHolder_ViewBinding implements Unbinder {
  private SelectFirstGoodsCategoryProvider.ViewHolder target;

  @UiThread
  public SelectFirstGoodsCategoryProvider$ViewHolder_ViewBinding(SelectFirstGoodsCategoryProvider.ViewHolder target,
                                                                 View source) {
  this.target = target;

		// Raises an error that names field 'location' when the layout lacks that id or holds a
		// view of another type.
		target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
	}

@Override
@CallSuper public void unbind() {
    SelectFirstGoodsCategoryProvider.ViewHolder target = this.target;
    // Since the first unbind sets target to null, any repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
		target.location = null;
	}
}
