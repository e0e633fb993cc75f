/*
 * Binds a TabRecommendFragment's recyclerView field to the rv_type view under a given root and
 * clears it again on unbind; the constructor must run before unbind, and unbind works only once.
 */
package com.symetec.silkroad.mvp.show.article.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class TabRecommendFragment_ViewBinding implements Unbinder {
  private TabRecommendFragment target;

  @UiThread
  public TabRecommendFragment_ViewBinding(TabRecommendFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'recyclerView'", LRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecommendFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
