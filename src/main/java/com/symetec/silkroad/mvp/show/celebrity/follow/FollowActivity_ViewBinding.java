/*
 * Links a FollowActivity to its title text, follow list and empty view, and sends clicks on the
 * back container to back(). The back view has no field of its own and is kept here only so unbind
 * can remove its listener. Unbind throws when it is called a second time.
 */
package com.symetec.silkroad.mvp.show.celebrity.follow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  private View view2131296479;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'back'");
    view2131296479 = view;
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
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rv_follow = null;
    target.emptyView = null;

    // Removing the listener frees the view from the activity that the anonymous listener captures.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
