/*
 * Finds the nickname and content TextViews of a chat row and stores them on
 * LiveChatProvider.ViewHolder. unbind clears both fields. A missing id fails in the constructor,
 * and a second unbind throws IllegalStateException.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;

public class LiveChatProvider$ViewHolder_ViewBinding implements Unbinder {
  private LiveChatProvider.ViewHolder target;

  @UiThread
  public LiveChatProvider$ViewHolder_ViewBinding(LiveChatProvider.ViewHolder target, View source) {
    this.target = target;

    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatProvider.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.content = null;
  }
}
