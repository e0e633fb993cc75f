/*
 * Binds OrderCommentActivity's title, shop name and comment list from a root view, and wires two
 * clicks to back and submit. Each required lookup fails when its id is missing. unbind nulls the
 * three fields and detaches both listeners, and it may run only once.
 */
package com.symetec.silkroad.mvp.shop.order.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  /**
   * Holds the back view so unbind can remove its listener; the next field does the same for the
   * commit view.
   */
  private View view2131493014;

  private View view2131296685;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // The decor view is the root, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", RecyclerView.class);
    // Back is taken from R.id.back, not R.id.title_back, so the layout must contain that id.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131493014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The commit view has no field; it only triggers submit.
    view = Utils.findRequiredView(source, R.id.commit, "method 'submit'");
    view2131296685 = view;
    // Debouncing drops rapid repeat taps, so one tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shop_name = null;
    target.rv_comment = null;

    // Removing the listeners drops the anonymous classes, which hold the activity.
    view2131493014.setOnClickListener(null);
    view2131493014 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
  }
}
