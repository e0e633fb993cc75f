/*
 * Resolves a goods-comment row's views by id and stores them on GoodsCommentAdapter.CommentHolder:
 * the avatar, name, time, content, praise container, praise icon and praise count. unbind nulls
 * all seven fields. Because target is cleared on the first call, calling unbind again throws
 * IllegalStateException. A missing id or a view of the wrong type fails in the constructor.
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

public class GoodsCommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  private GoodsCommentAdapter.CommentHolder target;

  @UiThread
  public GoodsCommentAdapter$CommentHolder_ViewBinding(GoodsCommentAdapter.CommentHolder target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // lin_zan is looked up as a plain View, so any view type with this id is accepted. The other
    // lookups check for ImageView or TextView.
    target.lin_zan = Utils.findRequiredView(source, R.id.lin_zan, "field 'lin_zan'");
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.time = null;
    target.content = null;
    target.lin_zan = null;
    target.img_zan = null;
    target.zanNum = null;
  }
}
