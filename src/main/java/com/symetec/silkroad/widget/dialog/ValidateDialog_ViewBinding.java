/*
 * Binds ValidateDialog's passwordView, textView and code_img fields and its code_img() click
 * handler to views under source. unbind clears the fields and detaches the listener. The code_img
 * view is both a field and a click target, so it is looked up once and then cast with
 * Utils.castView, which throws if the view is not an ImageView.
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
import com.symetec.silkroad.widget.PasswordView;

public class ValidateDialog_ViewBinding implements Unbinder {
  private ValidateDialog target;

  private View view2131297606;

  @UiThread
  public ValidateDialog_ViewBinding(final ValidateDialog target, View source) {
    this.target = target;

    View view;
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.passwordView, "field 'passwordView'", PasswordView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.code_img, "field 'code_img' and method 'code_img'");
    target.code_img = Utils.castView(view, R.id.code_img, "field 'code_img'", ImageView.class);
    view2131297606 = view;
    // Butter Knife's debouncing listener drops a tap that arrives while an earlier one is still
    // pending, so a quick double tap does not run code_img() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordView = null;
    target.textView = null;
    target.code_img = null;

    view2131297606.setOnClickListener(null);
    view2131297606 = null;
  }
}
