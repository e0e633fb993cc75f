/*
 * Binds AddressActivity's views and one click handler by resource id, and undoes that binding.
 * Each lookup in source throws when a required view is missing or has the wrong type. The address
 * view calls target.address() through a DebouncingOnClickListener, which ignores clicks that
 * arrive too close together. unbind clears every bound field and detaches that listener, and a
 * second call throws.
 */
package com.symetec.silkroad.mvp.shop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296417;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no source given, views are searched in the activity's window decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", RecyclerView.class);
    target.no_address = Utils.findRequiredViewAsType(source, R.id.no_address, "field 'no_address'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'add_address1' and method 'address'");
    target.add_address1 = Utils.castView(view, R.id.address, "field 'add_address1'", TextView.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
    // emptyView is bound as a plain View, with no class check.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_address, "field 'emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // target is nulled first, so any later unbind call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_address = null;
    target.no_address = null;
    target.title = null;
    target.back = null;
    target.add_address = null;
    target.add_address1 = null;
    target.emptyView = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
