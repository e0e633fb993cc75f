/*
 * Finds the fragment's list and empty views in the inflated layout and assigns them to its fields,
 * then clears those fields again on unbind.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class GoodsManagerFragment_ViewBinding implements Unbinder {
  private GoodsManagerFragment target;

  /**
   * Both lookups are required, so a layout missing either id fails here.
   */
  @UiThread
  public GoodsManagerFragment_ViewBinding(GoodsManagerFragment target, View source) {
    this.target = target;

    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.emptyView, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManagerFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_goods = null;
    target.empty_view = null;
  }
}
