/*
 * Binds the goods-description editor's views to fields of an EditGoodsDetailActivity and connects
 * five buttons to its methods: save, back, image, video and audio. Each clickable view is also
 * kept in a field of its own, so unbind can remove its listener. unbind clears the four view
 * fields on the activity and all five listeners, and throws if it is called twice.
 */
package com.symetec.silkroad.mvp.self.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellarel.likeeditor.EditorView;
import com.symetec.silkroad.R;

public class EditGoodsDetailActivity_ViewBinding implements Unbinder {
  private EditGoodsDetailActivity target;

  private View view2131297463;

  private View view2131296711;

  private View view2131297625;

  private View view2131296874;

  private View view2131297296;

  @UiThread
  public EditGoodsDetailActivity_ViewBinding(EditGoodsDetailActivity target) {
    // The one-argument form looks views up in the activity window's decor view, so the layout must
    // already be set; a missing required id makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoodsDetailActivity_ViewBinding(final EditGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // The save view is found once as a plain View, so the same reference serves both the cast
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'save'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131297296 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.editorView = Utils.findRequiredViewAsType(source, R.id.editor, "field 'editorView'", EditorView.class);
    target.tools = Utils.findRequiredView(source, R.id.tools, "field 'tools'");
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.image, "method 'chooseImage'");
    view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseImage();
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
    EditGoodsDetailActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.save = null;
    target.editorView = null;
    target.tools = null;

    // Listeners are detached through the stored views because the back, image, video and media
    // buttons have no field on the activity, and the save field was already nulled above.
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131297296.setOnClickListener(null);
    view2131297296 = null;
  }
}
