/*
 * Looks up the sixteen views of a ColumnPicViewProvider.ViewHolder in its row view and stores them
 * in the holder's fields, then sets them all to null in unbind. Every lookup is required, so the
 * layout must hold each id listed, including all three picture slots. The three lin_ containers
 * stay plain View, while icons and texts are cast to ImageView or TextView.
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

public class ColumnPicViewProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set at construction and nulled by the first unbind. That null is what marks the binding as
   * cleared.
   */
  private ColumnPicViewProvider.ViewHolder target;

  @UiThread
  public ColumnPicViewProvider$ViewHolder_ViewBinding(ColumnPicViewProvider.ViewHolder target, View source) {
    this.target = target;

    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // All three slots must exist even for articles with fewer pictures, because the row hides
    // unused slots instead of leaving them out.
    target.pic_1 = Utils.findRequiredViewAsType(source, R.id.pic_1, "field 'pic_1'", ImageView.class);
    target.pic_2 = Utils.findRequiredViewAsType(source, R.id.pic_2, "field 'pic_2'", ImageView.class);
    target.pic_3 = Utils.findRequiredViewAsType(source, R.id.pic_3, "field 'pic_3'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Only used as a click target by bindActions, so it is not cast.
    target.lin_zan = Utils.findRequiredView(source, R.id.lin_zan, "field 'lin_zan'");
    target.img_zan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'img_zan'", ImageView.class);
    target.zanNum = Utils.findRequiredViewAsType(source, R.id.zanNum, "field 'zanNum'", TextView.class);
    target.lin_comment = Utils.findRequiredView(source, R.id.lin_comment, "field 'lin_comment'");
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.lin_collect = Utils.findRequiredView(source, R.id.lin_collect, "field 'lin_collect'");
    target.img_collect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'img_collect'", ImageView.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collectNum, "field 'collectNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnPicViewProvider.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the holder's references to the row's views.
    target.userIcon = null;
    target.userName = null;
    target.title = null;
    target.pic_1 = null;
    target.pic_2 = null;
    target.pic_3 = null;
    target.tag = null;
    target.time = null;
    target.lin_zan = null;
    target.img_zan = null;
    target.zanNum = null;
    target.lin_comment = null;
    target.commentNum = null;
    target.lin_collect = null;
    target.img_collect = null;
    target.collectNum = null;
  }
}
