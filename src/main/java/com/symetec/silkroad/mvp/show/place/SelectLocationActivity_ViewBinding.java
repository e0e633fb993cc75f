/*
 * Wires the location-picker activity to its layout. The constructor looks up each view by ID,
 * stores it in the activity's fields, and attaches click listeners that call fixed_position,
 * submit and back. The three clickable views are also kept here so unbind can detach their
 * listeners and clear every field it set. Unbind may run at most once; a second call throws.
 */
package com.symetec.silkroad.mvp.show.place;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  private View view2131298447;

  private View view2131298019;

  private View view2131493014;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  @UiThread
  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception when the ID is missing from the layout, so the
    // field is never left null. The same view backs both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.fixed_position, "field 'fixed_position' and method 'fixed_position'");
    target.fixed_position = Utils.castView(view, R.id.fixed_position, "field 'fixed_position'", TextView.class);
    view2131298447 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fixed_position();
      }
    });
    target.rv_city = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rv_city'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
    target.rv_location = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rv_location'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131298019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.location, "field 'tv_location'", TextView.class);
    // back has a handler but no field, so this view is held here only so that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131493014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated call hit the exception above instead of clearing the
    // fields twice.
    this.target = null;

    target.fixed_position = null;
    target.rv_city = null;
    target.title = null;
    target.select = null;
    target.rv_location = null;
    target.submit = null;
    target.textView = null;
    target.tv_location = null;

    view2131298447.setOnClickListener(null);
    view2131298447 = null;
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131493014.setOnClickListener(null);
    view2131493014 = null;
  }
}
