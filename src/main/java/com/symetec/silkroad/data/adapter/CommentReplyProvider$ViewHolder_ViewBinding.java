/*
 * Finds the replyName and replyContent TextViews by id in a reply row and stores them on a
 * CommentReplyProvider.ViewHolder, and unbind sets them back to null. If a view is missing or has
 * the wrong type, the constructor fails. Because target is cleared on the first call, a second
 * unbind throws IllegalStateException.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class CommentReplyProvider$ViewHolder_ViewBinding implements Unbinder {
  private CommentReplyProvider.ViewHolder target;

  @UiThread
  public CommentReplyProvider$ViewHolder_ViewBinding(CommentReplyProvider.ViewHolder target, View source) {
    this.target = target;

    target.replyName = Utils.findRequiredViewAsType(source, R.id.replyName, "field 'replyName'", TextView.class);
    target.replyContent = Utils.findRequiredViewAsType(source, R.id.replyContent, "field 'replyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyProvider.ViewHolder target = this.target;
    // A null target here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replyName = null;
    target.replyContent = null;
  }
}
