/*
 * Binds GoodsListActivity's title, filter text, goods list and empty view from a root view, and
 * wires the back and filter clicks to the activity's methods. Each required lookup fails when the
 * id is missing from the layout. unbind nulls the fields and detaches the two click listeners, and
 * it may run only once.
 */
package com.symetec.silkroad.mvp.shop.goods.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131297463;

  /**
   * Holds the filter view for the same reason.
   */
  private View view2131297549;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // One lookup serves both the titleRight field and the filter click, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'titleRight' and method 'filter'");
    target.titleRight = Utils.castView(view, R.id.tv_titleRight, "field 'titleRight'", TextView.class);
    view2131297549 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not open the filter
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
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
    GoodsListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleRight = null;
    target.rv_goods = null;
    target.emptyView = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
  }
}
