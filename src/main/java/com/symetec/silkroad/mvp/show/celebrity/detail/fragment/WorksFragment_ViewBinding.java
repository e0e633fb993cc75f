/*
 * Butter Knife binding that finds the list and the empty view by id in the inflated layout and
 * assigns them to the fragment's fields, failing if either id is missing. unbind clears both
 * fields and drops the target, so a second call throws.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  @UiThread
  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    target.rv_works = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'rv_works'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_works = null;
    target.empty_view = null;
  }
}
