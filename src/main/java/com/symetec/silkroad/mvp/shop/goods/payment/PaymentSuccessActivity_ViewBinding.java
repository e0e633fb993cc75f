/*
 * Binds PaymentSuccessActivity's title, result, tip, order number, goods list and the two bottom
 * buttons from a root view. It also wires the continue-shopping, view-orders and back clicks to
 * the activity. Each required lookup fails when the id is missing. unbind nulls the seven fields
 * and detaches the three listeners, and it may run only once.
 */
package com.symetec.silkroad.mvp.shop.goods.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the two fields below do the same for
   * continue-shopping and view-orders.
   */
  private View view2131297463;

  private View view2131302544;

  private View view2131300311;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Uses the window's decor view as the root, so any id in the content view is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", TextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    // One lookup serves both the continue_shopping field and its click method, as the description
    // says.
    view = Utils.findRequiredView(source, R.id.continue_shopping, "field 'continue_shopping' and method 'continueShopping'");
    target.continue_shopping = Utils.castView(view, R.id.continue_shopping, "field 'continue_shopping'", TextView.class);
    view2131302544 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts HomeActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueShopping();
      }
    });
    // As above: the view_orders field and viewOrders click share one lookup.
    view = Utils.findRequiredView(source, R.id.view_orders, "field 'view_orders' and method 'viewOrders'");
    target.view_orders = Utils.castView(view, R.id.view_orders, "field 'view_orders'", TextView.class);
    view2131300311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOrders();
      }
    });
    // The back view is looked up only for its click; the activity has no field for it.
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
    PaymentSuccessActivity target = this.target;
    // A second call throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.result = null;
    target.tip = null;
    target.order_no = null;
    target.rv_goods = null;
    target.continue_shopping = null;
    target.view_orders = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131302544.setOnClickListener(null);
    view2131302544 = null;
    view2131300311.setOnClickListener(null);
    view2131300311 = null;
  }
}
