/*
 * Connects SearchActivity's annotated fields to views found under a root view. It also sets click
 * listeners on close, clean_history and change that call search_submit, clean_history and change
 * on the activity. Each clickable view is kept in its own field so that unbind can remove its
 * listener. unbind then nulls every bound field and listener, and a second call throws.
 */
package com.symetec.silkroad.mvp.shop.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.symetec.silkroad.widget.FlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so that unbind can remove the close view's click listener.
   */
  private View view2131296478;

  /**
   * Kept so that unbind can remove the clean_history view's click listener.
   */
  private View view2131296472;

  /**
   * Kept so that unbind can remove the change view's click listener.
   */
  private View view2131296442;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as root, so the activity's layout must be set before binding.
    // Every lookup is required and fails if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'et_search'", EditText.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.historySearch = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'historySearch'", FlowLayout.class);
    target.no_history = Utils.findRequiredView(source, R.id.no_history, "field 'no_history'");
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'search_submit'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", TextView.class);
    view2131296478 = view;
    // The debouncing listener filters out rapid repeated clicks before calling the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_history, "field 'clean_history' and method 'clean_history'");
    target.clean_history = Utils.castView(view, R.id.clean_history, "field 'clean_history'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean_history();
      }
    });
    target.total_search = Utils.findRequiredViewAsType(source, R.id.total_search, "field 'total_search'", NestedScrollView.class);
    target.rv_searchGoods = Utils.findRequiredViewAsType(source, R.id.search_goods, "field 'rv_searchGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'change'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recommend = null;
    target.et_search = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.historySearch = null;
    target.no_history = null;
    target.close = null;
    target.clean_history = null;
    target.total_search = null;
    target.rv_searchGoods = null;
    target.change = null;

    // The listeners reference the activity, so they are detached as well as the view fields being
    // nulled.
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
