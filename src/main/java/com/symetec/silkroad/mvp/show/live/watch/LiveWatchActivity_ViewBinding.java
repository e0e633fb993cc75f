/*
 * Binds the live-watch layout's views to fields of a LiveWatchActivity and wires six clickable
 * views to its handler methods, then reverses all of it on unbind. The constructor looks each view
 * up by id under a root view and casts it where a typed field needs it. It also keeps its own
 * reference to every clicked view so that unbind can detach the listeners later. unbind may run
 * only once: it clears the target reference first, then nulls every bound field and removes every
 * listener.
 */
package com.symetec.silkroad.mvp.show.live.watch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.symetec.silkroad.widget.animation.HeartLayout;
import com.pili.pldroid.player.widget.PLVideoView;

public class LiveWatchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private LiveWatchActivity target;

  /**
   * Held only so unbind can detach listeners; send and live_stop are also stored on the activity,
   * while the other four views exist only in these fields.
   */
  private View sendView;
  private View giftView;
  private View liveStopView;
  private View shareView;
  private View closeView;
  private View zanView;

  @UiThread
  public LiveWatchActivity_ViewBinding(LiveWatchActivity target) {
    // The window's decor view is the search root, so every bound id must exist somewhere in the
    // activity's window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveWatchActivity_ViewBinding(final LiveWatchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout that drops one of these ids fails at binding instead of
    // leaving a null field.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.PLVideoView, "field 'mVideoView'", PLVideoView.class);
    target.heart_view = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'heart_view'", HeartLayout.class);
    target.rv_spectator = Utils.findRequiredViewAsType(source, R.id.rv_spectator, "field 'rv_spectator'", RecyclerView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.spectator_count = Utils.findRequiredViewAsType(source, R.id.spectator_count, "field 'spectator_count'", TextView.class);
    target.chat_room = Utils.findRequiredViewAsType(source, R.id.chat_room, "field 'chat_room'", RecyclerView.class);
    target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
    // Reused for each clickable view: it is looked up untyped first, so the same instance can be
    // cast into a field and also receive a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'sendMsg'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click is
    // released, so a rapid double tap calls sendMsg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    target.img_hand = Utils.findRequiredViewAsType(source, R.id.img_hand, "field 'img_hand'", ImageView.class);
    target.buffer = Utils.findRequiredViewAsType(source, R.id.buffer, "field 'buffer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_stop, "field 'live_stop' and method 'liveShop'");
    // live_stop is declared as a plain View, so it needs no cast step.
    target.live_stop = view;
    liveStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveShop();
      }
    });
    // gift, share, close and zan have no activity field; only their click handlers are wired.
    view = Utils.findRequiredView(source, R.id.gift, "method 'gift'");
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gift();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The zan view triggers the activity's heart method.
    view = Utils.findRequiredView(source, R.id.zan, "method 'heart'");
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveWatchActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is nulled, so the guard above also trips on re-entry.
    this.target = null;

    target.mVideoView = null;
    target.heart_view = null;
    target.rv_spectator = null;
    target.userIcon = null;
    target.userName = null;
    target.duration = null;
    target.spectator_count = null;
    target.chat_room = null;
    target.input_text = null;
    target.send = null;
    target.img_hand = null;
    target.buffer = null;
    target.live_stop = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop referencing it after unbind.
    sendView.setOnClickListener(null);
    sendView = null;
    liveStopView.setOnClickListener(null);
    liveStopView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    zanView.setOnClickListener(null);
    zanView = null;
  }
}
