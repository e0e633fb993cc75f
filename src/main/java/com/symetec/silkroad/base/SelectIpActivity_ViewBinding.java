/*
 * Binds SelectIpActivity's views and click handlers: the constructor looks up each required view
 * in source, assigns it to the target's fields, and wires debounced clicks on save and iv_back to
 * target.save and target.back. unbind reverses this by clearing the fields and listeners, and it
 * may run only once.
 */
package com.symetec.silkroad.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class SelectIpActivity_ViewBinding implements Unbinder {
  private SelectIpActivity target;

  private View view2131299358;

  private View view2131297605;

  @UiThread
  public SelectIpActivity_ViewBinding(SelectIpActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIpActivity_ViewBinding(final SelectIpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or of another type, naming the field
    // in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.ed_ip = Utils.findRequiredViewAsType(source, R.id.ed_ip, "field 'ed_ip'", EditText.class);
    target.rv_ip = Utils.findRequiredViewAsType(source, R.id.rv_ip, "field 'rv_ip'", RecyclerView.class);
    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    // Kept so unbind can detach this listener later.
    view2131299358 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // iv_back has no field; it is looked up only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131297605 = view;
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
    SelectIpActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ed_ip = null;
    target.rv_ip = null;
    target.ip = null;
    target.save = null;
    target.textView = null;

    // Detaching the listeners drops the views' references to the target activity.
    view2131299358.setOnClickListener(null);
    view2131299358 = null;
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
  }
}
