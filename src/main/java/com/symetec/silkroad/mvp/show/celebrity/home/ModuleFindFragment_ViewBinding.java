/*
 * Finds the fragment's list, title and live views inside a source view, stores them in the
 * fragment's fields and routes clicks on the live view to the fragment's live() method. unbind()
 * undoes all of it.
 */
package com.symetec.silkroad.mvp.show.celebrity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class ModuleFindFragment_ViewBinding implements Unbinder {
  private ModuleFindFragment target;

  /**
   * Kept here so unbind() can still detach the click listener after the fragment's own live field
   * has been cleared.
   */
  private View liveView;

  @UiThread
  public ModuleFindFragment_ViewBinding(final ModuleFindFragment target, View source) {
    this.target = target;

    target.rv_find = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rv_find'", LRecyclerView.class);
    target.title=Utils.findRequiredViewAsType(source,R.id.title,"field 'title'",TextView.class);
    View view = Utils.findRequiredView(source, R.id.live, "field 'live' and method 'live'");
    target.live = Utils.castView(view, R.id.live, "field 'live'", TextView.class);
    liveView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // one double tap does not run live() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.live();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModuleFindFragment target = this.target;
    // A second unbind() fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_find = null;
    target.title=null;
    target.live=null;
    liveView.setOnClickListener(null);
    liveView = null;

  }
}
