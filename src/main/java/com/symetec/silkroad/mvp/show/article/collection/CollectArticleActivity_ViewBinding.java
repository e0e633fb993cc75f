/*
 * Binds CollectArticleActivity's collected-article list, title and empty view from the source view
 * into the activity's fields. The back control calls target.back() through a debouncing listener.
 * The single-argument constructor passes the window's decor view as the source. unbind clears the
 * fields, removes the listener and drops the target, so it can run only once.
 */
package com.symetec.silkroad.mvp.show.article.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class CollectArticleActivity_ViewBinding implements Unbinder {
  private CollectArticleActivity target;

  /**
   * Remembered so that unbind can detach the back listener.
   */
  private View view2131300168;

  @UiThread
  public CollectArticleActivity_ViewBinding(CollectArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectArticleActivity_ViewBinding(final CollectArticleActivity target, View source) {
    this.target = target;

    View view;
    target.rv_collect_article = Utils.findRequiredViewAsType(source, R.id.rv_collect_article, "field 'rv_collect_article'", LRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Bound as an untyped View, unlike the two fields above it.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131300168 = view;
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
    CollectArticleActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_collect_article = null;
    target.title = null;
    target.emptyView = null;

    view2131300168.setOnClickListener(null);
    view2131300168 = null;
  }
}
