/*
 * Attaches an organization row's text field and mode icon to an OrganizationProvider.ViewHolder,
 * looking both up in the row's root view, and clears both references on unbind.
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

public class OrganizationProvider$ViewHolder_ViewBinding implements Unbinder {
  private OrganizationProvider.ViewHolder target;

  @UiThread
  public OrganizationProvider$ViewHolder_ViewBinding(OrganizationProvider.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups throw when the id is absent or the view found is not of the given type.
    target.et_organization = Utils.findRequiredViewAsType(source, R.id.et_organization, "field 'et_organization'", EditText.class);
    target.mode = Utils.findRequiredViewAsType(source, R.id.mode, "field 'mode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizationProvider.ViewHolder target = this.target;
    // Rejects a second unbind, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_organization = null;
    target.mode = null;
  }
}
