/*
 * Wires an ArticleListActivity to its layout: finds the title text, the filter image, the list and
 * the empty view under a root view, and routes clicks on the filter and back views to the
 * activity's filter() and back(). The two clicked views are kept in fields so that unbind can
 * detach their listeners after it nulls the activity's view fields. Unbind works only once per
 * binding.
 */
package com.symetec.silkroad.mvp.show.article.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class ArticleListActivity_ViewBinding implements Unbinder {
  private ArticleListActivity target;

  private View view2131299044;

  private View view2131299624;

  @UiThread
  public ArticleListActivity_ViewBinding(ArticleListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleListActivity_ViewBinding(final ArticleListActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Found once as a plain View so the same instance can be cast into the filter field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_titleRight, "field 'filter' and method 'filter'");
    target.filter = Utils.castView(view, R.id.tv_titleRight, "field 'filter'", ImageView.class);
    view2131299044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    view2131299624 = view;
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
    ArticleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.filter = null;
    target.recyclerView = null;
    target.emptyView = null;

    // Removing the listeners keeps the anonymous listeners, which capture the activity, from
    // calling into it after unbind.
    view2131299044.setOnClickListener(null);
    view2131299044 = null;
    view2131299624.setOnClickListener(null);
    view2131299624 = null;
  }
}
