/*
 * Binds an AddressListAdapter.AddressHolder to the views inside one inflated address row, and
 * later releases them. The constructor looks up each id under the source view and stores the
 * result in the matching holder field. unbind then nulls every field, and it may be called only
 * once. The holder's ButterKnife.bind call is what creates this binding.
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

public class AddressListAdapter$AddressHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs and is null afterwards, which is how a second unbind
   * is detected.
   */
  private AddressListAdapter.AddressHolder target;

  @UiThread
  public AddressListAdapter$AddressHolder_ViewBinding(AddressListAdapter.AddressHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout, and the AsType form also checks
    // the view's class, so changing a layout view's type breaks binding here. The phone field is
    // read from the address_item_contact id.
    target.address_item_name = Utils.findRequiredViewAsType(source, R.id.address_item_name, "field 'address_item_name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.address_item_contact, "field 'phone'", TextView.class);
    target.address_item_address = Utils.findRequiredViewAsType(source, R.id.address_item_address, "field 'address_item_address'", TextView.class);
    // These five are stored as plain View because the holder uses them only as click targets or to
    // change visibility.
    target.cb = Utils.findRequiredView(source, R.id.address_item_cb, "field 'cb'");
    target.delete = Utils.findRequiredView(source, R.id.address_item_delete_ll, "field 'delete'");
    target.edit = Utils.findRequiredView(source, R.id.address_item_edit_ll, "field 'edit'");
    target.address_item_action = Utils.findRequiredView(source, R.id.address_item_action, "field 'address_item_action'");
    target.address = Utils.findRequiredView(source, R.id.address, "field 'address'");
    target.img_def = Utils.findRequiredViewAsType(source, R.id.img_def, "field 'img_def'", ImageView.class);
    target.tv_def = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tv_def'", TextView.class);
    target.address_item_delete = Utils.findRequiredViewAsType(source, R.id.address_item_delete, "field 'address_item_delete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressHolder target = this.target;
    // A second call throws instead of doing nothing, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_item_name = null;
    target.phone = null;
    target.address_item_address = null;
    target.cb = null;
    target.delete = null;
    target.edit = null;
    target.address_item_action = null;
    target.address = null;
    target.img_def = null;
    target.tv_def = null;
    target.address_item_delete = null;
  }
}
