/*
 * Binds GoodsEvaluateListActivity's title text, LRecyclerView list and empty view from a root
 * view, and sends clicks on the back view to target.back() through a DebouncingOnClickListener.
 * unbind() nulls those view fields on the activity and removes the click listener. It may run only
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.symetec.silkroad.mvp.shop.goods.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class GoodsEvaluateListActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateListActivity target;

  private View view2131297463;

  @UiThread
  public GoodsEvaluateListActivity_ViewBinding(GoodsEvaluateListActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluateListActivity_ViewBinding(final GoodsEvaluateListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_evaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rv_evaluate'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // The activity has no field for this view; it is kept here only so unbind() can remove its
    // listener.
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
    GoodsEvaluateListActivity target = this.target;
    // Clearing target first makes any later unbind() fail fast instead of nulling the activity's
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv_evaluate = null;
    target.emptyView = null;

    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
