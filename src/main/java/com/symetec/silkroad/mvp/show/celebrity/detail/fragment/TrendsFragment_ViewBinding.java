/*
 * Connects TrendsFragment's rv_trends and empty_view fields to views found by id in source, and
 * clears them again in unbind. The findRequired calls throw if an id is missing, and a second
 * unbind throws because target is already null.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class TrendsFragment_ViewBinding implements Unbinder {
  private TrendsFragment target;

  @UiThread
  public TrendsFragment_ViewBinding(TrendsFragment target, View source) {
    this.target = target;

    target.rv_trends = Utils.findRequiredViewAsType(source, R.id.rv_trends, "field 'rv_trends'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_trends = null;
    target.empty_view = null;
  }
}
