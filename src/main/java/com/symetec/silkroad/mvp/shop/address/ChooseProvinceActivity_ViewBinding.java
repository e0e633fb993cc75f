/*
 * Binds ChooseProvinceActivity's title, selection label and region list by resource id. Clicks on
 * the back view go to target.back() through a DebouncingOnClickListener, which drops clicks that
 * follow too closely. unbind clears the three fields and detaches that listener, and a second call
 * throws.
 */
package com.symetec.silkroad.mvp.shop.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class ChooseProvinceActivity_ViewBinding implements Unbinder {
  private ChooseProvinceActivity target;

  /**
   * Kept only so unbind can detach the back click listener.
   */
  private View view2131297463;

  @UiThread
  public ChooseProvinceActivity_ViewBinding(ChooseProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProvinceActivity_ViewBinding(final ChooseProvinceActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", TextView.class);
    target.rv_region = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'rv_region'", RecyclerView.class);
    // The back view is looked up without a field, only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131297463 = view;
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
    ChooseProvinceActivity target = this.target;
    // A second unbind call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.selected = null;
    target.rv_region = null;

    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
