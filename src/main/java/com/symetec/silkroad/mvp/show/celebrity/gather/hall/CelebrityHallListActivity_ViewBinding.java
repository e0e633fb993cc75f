/*
 * Binds a CelebrityHallListActivity's hall list and title text and routes clicks on the back
 * container to back(), keeping that view only so its listener can be detached during unbind. The
 * lookups throw if an id is missing from the layout, and unbind throws once the binding is already
 * cleared.
 */
package com.symetec.silkroad.mvp.show.celebrity.gather.hall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class CelebrityHallListActivity_ViewBinding implements Unbinder {
  private CelebrityHallListActivity target;

  private View view2131296479;

  @UiThread
  public CelebrityHallListActivity_ViewBinding(CelebrityHallListActivity target) {
    // Delegates with the decor view as the root, which reaches every view of the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CelebrityHallListActivity_ViewBinding(final CelebrityHallListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_CelebrityHall = Utils.findRequiredViewAsType(source, R.id.rv_CelebrityHall, "field 'rv_CelebrityHall'", LRecyclerView.class);
    // The title field is filled from the tv_title id, so the field name and the id name differ.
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
    CelebrityHallListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_CelebrityHall = null;
    target.title = null;

    // Clearing the listener stops later clicks from reaching back() after unbind.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
