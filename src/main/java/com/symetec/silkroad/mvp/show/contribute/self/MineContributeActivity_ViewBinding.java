/*
 * Connects MineContributeActivity to its layout. It finds the required views by id, assigns them
 * to the activity's fields, and attaches debouncing click listeners that call toEdit and back.
 * unbind reverses this by clearing the fields and listeners and dropping the target. The views and
 * listeners are held so that unbind can detach them, and a second unbind throws.
 */
package com.symetec.silkroad.mvp.show.contribute.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class MineContributeActivity_ViewBinding implements Unbinder {
  private MineContributeActivity target;

  private View contributeView;

  private View backView;

  @UiThread
  public MineContributeActivity_ViewBinding(MineContributeActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineContributeActivity_ViewBinding(final MineContributeActivity target,
      View source) {
    this.target = target;

    View view;
    target.vp_contribute = Utils.findRequiredViewAsType(source, R.id.vp_contribute, "field 'vp_contribute'", ViewPager.class);
    target.tab_type = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab_type'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The right title icon is both the contribute field and the toEdit click target, so it is
    // looked up once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'contribute' and method 'toEdit'");
    target.contribute = Utils.castView(view, R.id.tv_titleRight, "field 'contribute'", ImageView.class);
    contributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    backView = view;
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
    MineContributeActivity target = this.target;
    // The null target marks bindings already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_contribute = null;
    target.tab_type = null;
    target.title = null;
    target.contribute = null;

    contributeView.setOnClickListener(null);
    contributeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
