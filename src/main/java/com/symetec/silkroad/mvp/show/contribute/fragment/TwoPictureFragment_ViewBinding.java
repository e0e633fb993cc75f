/*
 * Connects the layout's views to TwoPictureFragment's fields and click handlers, and undoes that
 * connection on unbind. The constructor looks up each bound id in source, casts it to the field's
 * type, and assigns it to the fragment. It then sets debouncing click listeners on view_1 and
 * view2 that call choose1 and choose2. unbind clears those fields and listeners, and it may be
 * called only once.
 */
package com.symetec.silkroad.mvp.show.contribute.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class TwoPictureFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings have already
   * been released.
   */
  private TwoPictureFragment target;

  /**
   * Kept so that unbind can remove the listener this binder installed.
   */
  private View choose1View;

  private View choose2View;

  @UiThread
  public TwoPictureFragment_ViewBinding(final TwoPictureFragment target, View source) {
    this.target = target;

    // Butterknife's required lookup throws if the id is missing from source or has a different
    // view type, so a layout mismatch fails at bind time rather than later.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collectNum, "field 'collectNum'", TextView.class);
    // These views are only shown or hidden, so the plain View lookup is enough and no cast is
    // needed.
    target.empty_view2 = Utils.findRequiredView(source, R.id.empty_view2, "field 'empty_view2'");
    target.empty_view1 = Utils.findRequiredView(source, R.id.empty_view1, "field 'empty_view1'");
    target.cover_photo1 = Utils.findRequiredViewAsType(source, R.id.cover_photo1, "field 'cover_photo1'", ImageView.class);
    target.cover_photo2 = Utils.findRequiredViewAsType(source, R.id.cover_photo2, "field 'cover_photo2'", ImageView.class);
    target.lin_view = Utils.findRequiredView(source, R.id.lin_view, "field 'lin_view'");
    View view;
    view = Utils.findRequiredView(source, R.id.view_1, "method 'choose1'");
    choose1View = view;
    // The debouncing listener ignores extra taps that arrive in quick succession, so a double tap
    // does not open the selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose1();
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "method 'choose2'");
    choose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoPictureFragment target = this.target;
    // A second call to unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views from a layout that is being
    // destroyed.
    target.type = null;
    target.date = null;
    target.location = null;
    target.title = null;
    target.textView1 = null;
    target.textView2 = null;
    target.userName = null;
    target.zanNum = null;
    target.commentNum = null;
    target.collectNum = null;
    target.empty_view2 = null;
    target.empty_view1 = null;
    target.cover_photo1 = null;
    target.cover_photo2 = null;
    target.lin_view = null;

    // Removing the listeners drops their references to the fragment held by the captured target.
    choose1View.setOnClickListener(null);
    choose1View = null;
    choose2View.setOnClickListener(null);
    choose2View = null;
  }
}
