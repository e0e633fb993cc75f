/*
 * Binds the live-stream screen's layout views to fields on LiveStreamActivity and routes their
 * clicks to its handler methods. The constructor looks up every view by id, stores it on the
 * activity, and attaches a debouncing click listener where a handler exists. It keeps its own
 * reference to each clickable view, so unbind can detach those listeners even for views the
 * activity holds no field for. unbind reverses the whole binding and may run only once per
 * instance.
 */
package com.symetec.silkroad.mvp.show.live.play;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.symetec.silkroad.widget.animation.HeartLayout;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class LiveStreamActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; it is set to null by unbind, and that null marks the
   * binding as already cleared.
   */
  private LiveStreamActivity target;

  /**
   * Clickable views are also kept here, apart from the activity's fields, because unbind must
   * remove their listeners after it has nulled the activity's copies.
   */
  private View viewSend;

  private View viewStartLive;

  private View viewViewContent;

  private View viewClose;

  private View viewBack;

  private View viewShare;

  private View viewSwitchCamera;

  private View viewZan;

  /**
   * Searches the whole window by using the decor view as the lookup root, so any view id in the
   * activity's content can be found.
   */
  @UiThread
  public LiveStreamActivity_ViewBinding(LiveStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or the view has the wrong type. Binding
   * therefore fails at once if the layout and these fields disagree, rather than leaving a field
   * null.
   */
  @UiThread
  public LiveStreamActivity_ViewBinding(final LiveStreamActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view, so the same view can be stored on the activity, in a
    // private field, and given its listener.
    View view;
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", AspectFrameLayout.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", GLSurfaceView.class);
    target.heart_view = Utils.findRequiredViewAsType(source, R.id.heart_view, "field 'heart_view'", HeartLayout.class);
    target.rv_spectator = Utils.findRequiredViewAsType(source, R.id.rv_spectator, "field 'rv_spectator'", RecyclerView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", Chronometer.class);
    target.spectator_count = Utils.findRequiredViewAsType(source, R.id.spectator_count, "field 'spectator_count'", TextView.class);
    target.chat_room = Utils.findRequiredViewAsType(source, R.id.chat_room, "field 'chat_room'", RecyclerView.class);
    target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
    // The view is looked up first and cast separately, because the untyped view is also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'sendMsg'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    // A debouncing listener drops rapid repeat clicks, so one tap on send does not call
    // sendMessage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    target.img_hand = Utils.findRequiredViewAsType(source, R.id.img_hand, "field 'img_hand'", ImageView.class);
    target.t_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 't_title'", TextView.class);
    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", EditText.class);
    target.length1 = Utils.findRequiredViewAsType(source, R.id.length1, "field 'length1'", TextView.class);
    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.text_length = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'text_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_live, "field 'start_live' and method 'start_live'");
    target.start_live = Utils.castView(view, R.id.start_live, "field 'start_live'", Button.class);
    viewStartLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start_live();
      }
    });
    // This view is stored untyped on the activity and its clicks go to ignoreClick.
    view = Utils.findRequiredView(source, R.id.view_content, "field 'view_content' and method 'a'");
    target.view_content = view;
    viewViewContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ignoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'close'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // share, switchCamera and zan get only click listeners and no activity field, so they are
    // reachable later only through the private view fields.
    view = Utils.findRequiredView(source, R.id.share, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.switchCamera, "method 'switchCamera'");
    viewSwitchCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.zan, "method 'heart'");
    viewZan = view;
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
    // Copying target to a local before nulling the field lets the rest of unbind use it while a
    // second call sees null and throws.
    LiveStreamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameLayout = null;
    target.mSurfaceView = null;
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
    target.t_title = null;
    target.title_content = null;
    target.length1 = null;
    target.introduction = null;
    target.et_content = null;
    target.text_length = null;
    target.start_live = null;
    target.view_content = null;
    target.close = null;
    target.back = null;

    // Listeners are removed through the saved views, because the activity's fields were nulled
    // just above and some clickable views never had a field.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewStartLive.setOnClickListener(null);
    viewStartLive = null;
    viewViewContent.setOnClickListener(null);
    viewViewContent = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
    viewZan.setOnClickListener(null);
    viewZan = null;
  }
}
