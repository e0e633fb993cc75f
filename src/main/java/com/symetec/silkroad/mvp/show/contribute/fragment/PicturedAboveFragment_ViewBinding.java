/*
 * Binds a PicturedAboveFragment's image area and its text labels from the fragment's root and
 * makes a tap on image_view call chooseImage(). image_view is both a field and the click source,
 * so it is also held here for unbind. Unbind nulls all twelve fields, removes the click listener
 * and throws if it is repeated.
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

public class PicturedAboveFragment_ViewBinding implements Unbinder {
  private PicturedAboveFragment target;

  private View view2131297168;

  @UiThread
  public PicturedAboveFragment_ViewBinding(final PicturedAboveFragment target, View source) {
    this.target = target;

    View view;
    // Assigned without a cast, so the field accepts any View.
    view = Utils.findRequiredView(source, R.id.image_view, "field 'image_view' and method 'chooseImage'");
    target.image_view = view;
    view2131297168 = view;
    // Clicks go through a debouncing listener, so rapid taps are collapsed before they reach
    // chooseImage().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collectNum, "field 'collectNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    // image_empty is also bound without a type check.
    target.image_empty = Utils.findRequiredView(source, R.id.image_empty, "field 'image_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturedAboveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view = null;
    target.image = null;
    target.collectNum = null;
    target.commentNum = null;
    target.zanNum = null;
    target.date = null;
    target.location = null;
    target.title = null;
    target.type = null;
    target.textView1 = null;
    target.userName = null;
    target.image_empty = null;

    // The listener is detached last through the stored reference, because the fragment's
    // image_view field is already null at this point.
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
  }
}
