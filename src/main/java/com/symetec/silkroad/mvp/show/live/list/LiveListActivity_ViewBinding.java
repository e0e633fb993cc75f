/*
 * Connects LiveListActivity's view fields and click methods to views found by id in its layout,
 * and later undoes that. Each lookup is required and fails when the id is absent. The clickable
 * views are kept in fields so unbind can remove their listeners.
 */
package com.symetec.silkroad.mvp.show.live.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class LiveListActivity_ViewBinding implements Unbinder {
  private LiveListActivity target;

  private View view2131297466;

  private View view2131297463;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    // Searches the whole window decor view, so it only finds these views after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The title_right view serves both as the createLive field and as the createLive click target.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'createLive' and method 'createLive'");
    target.createLive = Utils.castView(view, R.id.title_right, "field 'createLive'", TextView.class);
    view2131297466 = view;
    // The debouncing listener drops a click that comes too soon after the one before, so a fast
    // double tap sends one power request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createLive();
      }
    });
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", LRecyclerView.class);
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
    LiveListActivity target = this.target;
    // Unbinding a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.createLive = null;
    target.rv_live = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131297466.setOnClickListener(null);
    view2131297466 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
  }
}
