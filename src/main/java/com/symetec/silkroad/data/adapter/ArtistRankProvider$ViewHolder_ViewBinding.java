/*
 * Binds an ArtistRankProvider.ViewHolder to the organization text field and the mode icon of one
 * item_organization row, and clears both fields on unbind.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class ArtistRankProvider$ViewHolder_ViewBinding implements Unbinder {
  private ArtistRankProvider.ViewHolder target;

  @UiThread
  public ArtistRankProvider$ViewHolder_ViewBinding(ArtistRankProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row, or if the view found is not of the
    // expected class.
    target.et_organization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'et_organization'", EditText.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistRankProvider.ViewHolder target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_organization = null;
    target.mode = null;
  }
}
