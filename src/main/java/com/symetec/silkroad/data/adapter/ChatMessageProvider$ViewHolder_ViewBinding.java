/*
 * Connects a chat message holder's avatar, name, content, time and unread count views to the views
 * with matching ids in the item view, and clears them on unbind. Each lookup throws if its view is
 * absent or has the wrong type.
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

public class ChatMessageProvider$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null only after unbind, and that null is what blocks a second unbind.
   */
  private ChatMessageProvider.ViewHolder target;

  @UiThread
  public ChatMessageProvider$ViewHolder_ViewBinding(ChatMessageProvider.ViewHolder target,
      View source) {
    this.target = target;

    // userIcon is the only image field. The other four fields are text views.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.chat_name = Utils.findRequiredViewAsType(source, R.id.chat_name, "field 'chat_name'", TextView.class);
    target.chat_content = Utils.findRequiredViewAsType(source, R.id.chat_content, "field 'chat_content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.msg_count = Utils.findRequiredViewAsType(source, R.id.msg_count, "field 'msg_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMessageProvider.ViewHolder target = this.target;
    // Throwing here keeps a stale binding from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.chat_name = null;
    target.chat_content = null;
    target.time = null;
    target.msg_count = null;
  }
}
