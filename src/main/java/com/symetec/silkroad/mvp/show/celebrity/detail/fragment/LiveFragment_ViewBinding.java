/*
 * Binds a LiveFragment's live list and its empty-state view from the given root and clears both on
 * unbind, which throws if it has already run.
 */
package com.symetec.silkroad.mvp.show.celebrity.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  @UiThread
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", LRecyclerView.class);
    // No type check here: the field receives whatever View carries the empty_live id.
    target.empty_live = Utils.findRequiredView(source, R.id.empty_live, "field 'empty_live'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live = null;
    target.empty_live = null;
  }
}
