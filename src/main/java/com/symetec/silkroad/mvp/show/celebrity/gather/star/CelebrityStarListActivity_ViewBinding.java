/*
 * Connects a CelebrityStarListActivity to its star list and title text and hooks the back
 * container's clicks to back() through a debouncing listener that ignores clicks arriving too
 * close together. The back view is held only for unbind, which nulls the two fields, removes that
 * listener and refuses a second call.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.star;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class CelebrityStarListActivity_ViewBinding implements Unbinder {
  private CelebrityStarListActivity target;

  private View view2131296479;

  @UiThread
  public CelebrityStarListActivity_ViewBinding(CelebrityStarListActivity target) {
    // The one-argument constructor serves activities and uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CelebrityStarListActivity_ViewBinding(final CelebrityStarListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_CelebrityStar = Utils.findRequiredViewAsType(source, R.id.rv_CelebrityStar, "field 'rv_CelebrityStar'", LRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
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
    CelebrityStarListActivity target = this.target;
    // Nulling target first means the next unbind hits the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_CelebrityStar = null;
    target.title = null;

    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
