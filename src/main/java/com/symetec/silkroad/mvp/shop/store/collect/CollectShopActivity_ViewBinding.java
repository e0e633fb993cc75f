/*
 * Binds CollectShopActivity's title, collected-shop list and empty view from the source view into
 * the activity's fields. Clicks on the back control go to target.back() through a debouncing
 * listener. The one-argument constructor uses the activity window's decor view as the source.
 * unbind nulls those fields, detaches the listener and clears the target, so it can run only once.
 */
package com.symetec.silkroad.mvp.shop.store.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class CollectShopActivity_ViewBinding implements Unbinder {
  private CollectShopActivity target;

  /**
   * Held so that unbind can remove the listener it set.
   */
  private View view2131297463;

  @UiThread
  public CollectShopActivity_ViewBinding(CollectShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectShopActivity_ViewBinding(final CollectShopActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_collect_shop = Utils.findRequiredViewAsType(source, R.id.rv_collect_shop, "field 'rv_collect_shop'", LRecyclerView.class);
    // Bound as a plain View with no cast; the activity only changes its visibility.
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
    CollectShopActivity target = this.target;
    // Calling unbind a second time fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv_collect_shop = null;
    target.emptyView = null;

    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
