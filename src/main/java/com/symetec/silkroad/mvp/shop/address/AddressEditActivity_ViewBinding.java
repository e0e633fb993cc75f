/*
 * Binds ten view fields of AddressEditActivity by resource id and clears them again, without any
 * click handlers. Each lookup throws when the view is missing, and the typed lookups also throw
 * when the view is not of the stated class. Every id used here must therefore exist in the layout.
 */
package com.symetec.silkroad.mvp.shop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // The one-argument form searches the activity's window decor view, so setContentView has to
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'detail_address'", EditText.class);
    target.street = Utils.findRequiredViewAsType(source, R.id.street, "field 'street'", TextView.class);
    // choose_location and choose_street are bound as plain View, without a cast.
    target.choose_location = Utils.findRequiredView(source, R.id.choose_location, "field 'choose_location'");
    target.choose_street = Utils.findRequiredView(source, R.id.choose_street, "field 'choose_street'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.btn_save = null;
    target.name = null;
    target.phone = null;
    target.location = null;
    target.detail_address = null;
    target.street = null;
    target.choose_location = null;
    target.choose_street = null;
  }
}
