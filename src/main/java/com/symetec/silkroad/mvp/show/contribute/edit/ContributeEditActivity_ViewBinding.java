/*
 * Connects ContributeEditActivity to its layout: the constructor looks up each view field by
 * resource id and attaches click listeners that call the activity's save, chooseImage, back,
 * addVideo and addAudio methods. The single-argument constructor searches the window's decor view,
 * so it works only after the layout has been set. The numbered view fields keep the clickable
 * views so unbind can detach their listeners; unbind may run only once and clears every reference
 * it set.
 */
package com.symetec.silkroad.mvp.show.contribute.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symetec.silkroad.R;
import com.sellarel.likeeditor.EditorView;

public class ContributeEditActivity_ViewBinding implements Unbinder {
  private ContributeEditActivity target;

  private View view2131297296;

  private View view2131296711;

  private View view2131297463;

  private View view2131297625;

  private View view2131296874;

  @UiThread
  public ContributeEditActivity_ViewBinding(ContributeEditActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributeEditActivity_ViewBinding(final ContributeEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is missing or the
    // view has another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.title_content = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'title_content'", EditText.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.length, "field 'length'", TextView.class);
    // The save view is both a field and a click target, so it is fetched once and cast separately.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131297296 = view;
    // The debouncing listener drops repeated clicks arriving in quick succession, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editorView'", EditorView.class);
    view = Utils.findRequiredView(source, R.id.image, "method 'chooseImage'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "method 'addVideo'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.media, "method 'addAudio'");
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAudio();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributeEditActivity target = this.target;
    // A second call throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners stops the views and the activity from still referring to
    // each other after unbinding.
    target.title = null;
    target.title_content = null;
    target.titleText = null;
    target.length = null;
    target.save = null;
    target.title_right = null;
    target.editorView = null;

    view2131297296.setOnClickListener(null);
    view2131297296 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
