/*
 * Binds the comment screen's views into CommentActivity and connects two click handlers. The back
 * control calls target.back() and the send control calls target.send(), each through a debouncing
 * listener. Both controls are also stored as ImageView fields, so each view serves as both a field
 * and a click source. unbind nulls all eight fields, detaches both listeners and clears the
 * target; calling it twice throws.
 */
package com.symetec.silkroad.mvp.show.article.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.symetec.silkroad.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * The back control, kept so that unbind can remove its listener.
   */
  private View view2131300168;

  /**
   * The send control, kept for the same reason.
   */
  private View view2131299021;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    target.rv_comment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rv_comment'", LRecyclerView.class);
    // One lookup serves both the back field and the click binding.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'back'");
    // castView checks that the found view is an ImageView and names the field in its error if it
    // is not.
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131300168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.empty_comment = Utils.findRequiredView(source, R.id.empty_comment, "field 'empty_comment'");
    // Same pattern as back: one lookup feeds the send field and the send() listener.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'send'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", ImageView.class);
    view2131299021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rob_sofa = Utils.findRequiredViewAsType(source, R.id.rob_sofa, "field 'rob_sofa'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etComment = null;
    target.length = null;
    target.rv_comment = null;
    target.back = null;
    target.empty_comment = null;
    target.send = null;
    target.title = null;
    target.rob_sofa = null;

    view2131300168.setOnClickListener(null);
    view2131300168 = null;
    view2131299021.setOnClickListener(null);
    view2131299021 = null;
  }
}
