/*
 * Connects CartsActivity's annotated fields and click methods to the views in its layout, and
 * undoes all of it in unbind. The constructor looks up each required view and casts it to the
 * field's type. For the four clickable views it also keeps the view in its own field, so unbind
 * can clear that view's listener later.
 */
package com.symetec.silkroad.mvp.shop.carts;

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

public class CartsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CartsActivity target;

  private View view2131297463;

  private View view2131297549;

  private View view2131297360;

  private View view2131297390;

  @UiThread
  public CartsActivity_ViewBinding(CartsActivity target) {
    // Without an explicit root, views are looked up from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartsActivity_ViewBinding(final CartsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an exception naming the field, so a layout that drops one of these ids
    // fails at bind time rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'titleRight' and method 'edit'");
    target.titleRight = Utils.castView(view, R.id.tv_titleRight, "field 'titleRight'", TextView.class);
    view2131297549 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap on edit does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.rv_cart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rv_cart'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.img_check_all = Utils.findRequiredViewAsType(source, R.id.img_check_all, "field 'img_check_all'", ImageView.class);
    target.tv_check_all = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131297390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // title_back and check_all are bound for clicks only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_all, "method 'checkAll'");
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartsActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRight = null;
    target.rv_cart = null;
    target.emptyView = null;
    target.img_check_all = null;
    target.tv_check_all = null;
    target.total_price = null;
    target.submit = null;

    // Clearing the listeners stops these views from holding the anonymous listeners, which point
    // back at the activity.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297390.setOnClickListener(null);
    view2131297390 = null;
  }
}
