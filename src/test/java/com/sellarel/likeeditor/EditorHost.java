/*
 * Test fixture that puts an EditorView in a Robolectric Activity, registers the picture holder,
 * displays the editor and lets the main looper settle. Tests change the editor, then call settle
 * so RecyclerView layout and animations finish before contents are read. contents renders each
 * saved element as its text, or as '#' plus its id.
 */
package com.sellarel.likeeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.sellarel.likeeditor.element.BaseElement;
import com.sellarel.likeeditor.element.ElementPicture;
import com.sellarel.likeeditor.element.ElementText;
import com.sellarel.likeeditor.view.ElementPictureViewHolder;
import com.sellarel.likeeditor.view.ElementTextViewHolder;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * 测试用: 一个 Activity 里放一个编辑器 (文本和图片两种元素), 并等待界面刷新
 */
class EditorHost {
    final Activity activity;
    final EditorView view;
    final Editor editor;

    EditorHost() {
        // 每帧 16ms, 与真机相近 (拖动时的摇摆动画每帧都要重画)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The activity is fully started, so the view is attached and gets a real size on layout.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new EditorView(activity);
        activity.setContentView(view);
        editor = view.getEditor();
        editor.register(ElementPicture.class, new ElementPictureViewHolder());
        editor.display();
        settle();
    }

    /**
     * 让主线程跑完布局和动画
     */
    void settle() {
        // Gives 400 ms of simulated main-looper time, enough for many 16 ms frames of layout and
        // animation.
        idle(400);
        // 真机每帧都会绘制; 这里补画一次, ItemTouchHelper 在绘制时清掉已结束的回弹动画
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    ElementPicture picture() {
        return editor.obtainElement(ElementPicture.class);
    }

    ElementTextViewHolder.Holder holder(ElementText text) {
        // Casts without checking, so it is only for text elements shown by the text holder.
        return (ElementTextViewHolder.Holder) text.viewHolder;
    }

    /**
     * 当前内容: 文本写作 "内容", 图片写作 "#id"
     */
    List<String> contents() {
        List<String> list = new ArrayList<>();
        for (BaseElement element : editor.save()) {
            list.add(element instanceof ElementText ? ((ElementText) element).getContent() : "#" + element.getId());
        }
        return list;
    }
}
