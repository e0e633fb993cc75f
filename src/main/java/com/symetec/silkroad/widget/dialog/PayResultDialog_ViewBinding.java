/*
 * Binds PayResultDialog's content and img fields and its close() handler to views under source,
 * and unbind reverses it. Lookups go through Butter Knife's Utils, which throws if a required id
 * is missing, so the layout must contain content, img and close.
 */
package com.symetec.silkroad.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class PayResultDialog_ViewBinding implements Unbinder {
  private PayResultDialog target;

  private View view2131298116;

  @UiThread
  public PayResultDialog_ViewBinding(final PayResultDialog target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    // Kept so that unbind can detach the click listener from the close view.
    view2131298116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultDialog target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared, so the check catches
    // any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.img = null;

    view2131298116.setOnClickListener(null);
    view2131298116 = null;
  }
}
