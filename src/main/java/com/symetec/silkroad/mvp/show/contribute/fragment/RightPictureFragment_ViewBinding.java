/*
 * Binds a RightPictureFragment's text labels, picture and empty view, and makes taps on the lin
 * container call chooseImage(). The labels are bound before the clickable container; the order
 * only decides which missing id is reported first. The container is kept for unbind, which nulls
 * all thirteen fields, detaches the listener and throws when it runs twice.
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

public class RightPictureFragment_ViewBinding implements Unbinder {
  private RightPictureFragment target;

  private View view2131297671;

  @UiThread
  public RightPictureFragment_ViewBinding(final RightPictureFragment target, View source) {
    this.target = target;

    View view;
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collectNum, "field 'collectNum'", TextView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The whole lin container, not the picture, is the tap target; it is stored both as a field
    // and for removing the listener.
    view = Utils.findRequiredView(source, R.id.lin, "field 'lin' and method 'chooseImage'");
    target.lin = view;
    view2131297671 = view;
    // The debouncing listener ignores a tap that lands before the reset from the previous tap has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
    target.img_pic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'img_pic'", ImageView.class);
    // empty_view is taken as a plain View with no cast.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RightPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectNum = null;
    target.commentNum = null;
    target.zanNum = null;
    target.date = null;
    target.location = null;
    target.title = null;
    target.type = null;
    target.textView1 = null;
    target.userName = null;
    target.content = null;
    target.lin = null;
    target.img_pic = null;
    target.empty_view = null;

    // The listener captures the fragment, so clearing it removes the view's path back to the
    // fragment.
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
  }
}
