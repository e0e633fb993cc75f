/*
 * Binds the nine views of a comment row to CommentProvider.ViewHolder by resource id and releases
 * them on unbind. Each lookup runs under source and throws if its id is absent. unbind takes
 * target, nulls the stored reference and only then clears the fields, so calling it a second time
 * throws.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class CommentProvider$ViewHolder_ViewBinding implements Unbinder {
  private CommentProvider.ViewHolder target;

  @UiThread
  public CommentProvider$ViewHolder_ViewBinding(CommentProvider.ViewHolder target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commentContent, "field 'commentContent'", TextView.class);
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    // view_zan is bound from the lin_zan id. view_zan, line and last_line are kept as plain View,
    // with no type cast.
    target.view_zan = Utils.findRequiredView(source, R.id.lin_zan, "field 'view_zan'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.last_line = Utils.findRequiredView(source, R.id.last_line, "field 'last_line'");
  }

  @CallSuper
  @Override
  public void unbind() {
    CommentProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.zanNum = null;
    target.time = null;
    target.commentContent = null;
    target.img_zan = null;
    target.view_zan = null;
    target.line = null;
    target.last_line = null;
  }
}
