/*
 * Finds the ImageView with id userIcon in a SpectatorProvider.ViewHolder's item view and stores it
 * in the holder. unbind clears that field and must not be called twice.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SpectatorProvider$ViewHolder_ViewBinding implements Unbinder {
  private SpectatorProvider.ViewHolder target;

  @UiThread
  public SpectatorProvider$ViewHolder_ViewBinding(SpectatorProvider.ViewHolder target, 	View source) {
  this.target = target;

		// Throws an error naming field 'userIcon' if the view is missing or is not an ImageView.
		target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
	}

@Override
@CallSuper public void unbind() {
    SpectatorProvider.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;
  
		target.userIcon = null;
	}
}
