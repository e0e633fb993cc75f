/*
 * Binds OrderDetailActivity's title bar, address, price, shop, goods list, order numbers, times,
 * two plain text views and chat view from a root view. It wires the chat and back clicks to the
 * activity. Each required lookup fails when its id is missing. unbind nulls all eighteen fields
 * and detaches the two listeners, and it may run only once.
 */
package com.symetec.silkroad.mvp.shop.order.detail;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Holds the chat view so unbind can remove its listener.
   */
  private View view2131298346;

  /**
   * Holds the view behind the back click, for the same reason.
   */
  private View view2131493014;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back field is the R.id.title_back image, while the back click below is bound to a
    // different id, R.id.back.
    target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Field names and ids differ here: name reads R.id.user_name, phone reads R.id.user_phone and
    // detail_address reads R.id.address.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'phone'", TextView.class);
    target.detail_address = Utils.findRequiredViewAsType(source, R.id.address, "field 'detail_address'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.rv_order_detail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rv_order_detail'", RecyclerView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.tradeNo = Utils.findRequiredViewAsType(source, R.id.tradeNo, "field 'tradeNo'", TextView.class);
    target.outOfPocket = Utils.findRequiredViewAsType(source, R.id.outOfPocket, "field 'outOfPocket'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.paymentTime = Utils.findRequiredViewAsType(source, R.id.paymentTime, "field 'paymentTime'", TextView.class);
    target.sendTime = Utils.findRequiredViewAsType(source, R.id.sendTime, "field 'sendTime'", TextView.class);
    target.dealTime = Utils.findRequiredViewAsType(source, R.id.dealTime, "field 'dealTime'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // One lookup serves both the chat field and the chat click method.
    view = Utils.findRequiredView(source, R.id.chat, "field 'chat' and method 'chat'");
    target.chat = Utils.castView(view, R.id.chat, "field 'chat'", TextView.class);
    view2131298346 = view;
    // Debouncing drops rapid repeat taps, so one tap runs chat once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chat();
      }
    });
    // This view is looked up only for its click; no field holds it.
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
    OrderDetailActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.name = null;
    target.phone = null;
    target.detail_address = null;
    target.total_price = null;
    target.shop_name = null;
    target.rv_order_detail = null;
    target.orderNo = null;
    target.tradeNo = null;
    target.outOfPocket = null;
    target.createTime = null;
    target.paymentTime = null;
    target.sendTime = null;
    target.dealTime = null;
    target.textView1 = null;
    target.textView2 = null;
    target.chat = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity.
    view2131298346.setOnClickListener(null);
    view2131298346 = null;
    view2131493014.setOnClickListener(null);
    view2131493014 = null;
  }
}
