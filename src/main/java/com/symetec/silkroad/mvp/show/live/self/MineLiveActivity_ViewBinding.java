/*
 * Connects MineLiveActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that in unbind. Each lookup uses Utils.findRequiredView, which throws when the
 * id is absent from the layout. Each click listener is a DebouncingOnClickListener that forwards
 * to start, back or startLive. The three clicked views are kept in fields so unbind can remove
 * their listeners.
 */
package com.symetec.silkroad.mvp.show.live.self;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class MineLiveActivity_ViewBinding implements Unbinder {
  private MineLiveActivity target;

  private View view2131297549;

  private View view2131297463;

  private View view2131297374;

  @UiThread
  public MineLiveActivity_ViewBinding(MineLiveActivity target) {
    // With no source view given, lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineLiveActivity_ViewBinding(final MineLiveActivity target, View source) {
    this.target = target;

    View view;
    target.rv_live = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'rv_live'", LRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // A single lookup of tv_titleRight serves two bindings. castView checks that the view is an
    // ImageView for the startLive field, and the same view gets a click listener that calls
    // start().
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'startLive' and method 'start'");
    target.startLive = Utils.castView(view, R.id.tv_titleRight, "field 'startLive'", ImageView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live, "method 'startLive'");
    view2131297374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLive();
      }
    });
  }

  /**
   * Can run only once. The target is cleared first, so a second call throws IllegalStateException.
   * Nulling the activity's fields and the listeners removes the links between the views and the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_live = null;
    target.empty_view = null;
    target.title = null;
    target.startLive = null;

    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297374.setOnClickListener(null);
    view2131297374 = null;
  }
}
