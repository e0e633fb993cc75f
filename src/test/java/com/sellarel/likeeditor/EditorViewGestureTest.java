/*
 * Drives the editor's RecyclerView with synthetic touch events. A long press followed by a
 * downward drag swaps two pictures, then a rightward swipe removes one. The trailing empty text
 * stays last throughout. Simulated time is advanced between events so long-press and frame-based
 * drag handling can run.
 */
package com.sellarel.likeeditor;

import android.app.Application;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.sellarel.likeeditor.element.ElementPicture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 编辑模式下的手势: 长按拖动换位, 向右滑动删除
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorViewGestureTest {

    /**
     * Down time shared by every event of one gesture; it is reset before each new gesture.
     */
    private long downTime;

    private void touch(View list, int action, float x, float y) {
        // Each event is built with meta state 0 and recycled right after dispatch.
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragMovesAndSwipeDeletes() {
        EditorHost host = new EditorHost();
        ElementPicture first = host.picture();
        ElementPicture second = host.picture();
        host.editor.add(first);
        host.editor.add(second);
        RecyclerView list = (RecyclerView) host.view.getChildAt(0);
        // Scrolling to 0 and settling puts the first row on screen so its position and height can
        // be read.
        list.scrollToPosition(0);
        host.settle();
        assertEquals(Arrays.asList("#" + first.getId(), "#" + second.getId(), ""), host.contents());
        View firstRow = first.viewHolder.itemView;
        int height = firstRow.getHeight();
        float x = list.getWidth() / 2f;
        float y = firstRow.getTop() + height / 2f;

        // 长按第一张图, 向下拖过第二张后松手
        downTime = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        host.idle(700); // 超过长按时长 (500ms)
        assertTrue(first.viewHolder.isDrag);
        // 拖过第二张的底边即换位; 不拖到列表边缘 (那里会自动滚动)
        int end = height + height / 8;
        for (int dy = 0; dy <= end; dy += height / 8) {
            touch(list, MotionEvent.ACTION_MOVE, x, y + dy);
            // 32 ms between moves is two 16 ms frames, giving drag handling time to react.
            host.idle(32);
        }
        touch(list, MotionEvent.ACTION_UP, x, y + end);
        host.settle();
        assertEquals(Arrays.asList("#" + second.getId(), "#" + first.getId(), ""), host.contents());

        // 把现在排第一的图向右滑出
        list.scrollToPosition(0);
        host.settle();
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        y = top.getTop() + height / 2f;
        downTime = SystemClock.uptimeMillis();
        touch(list, MotionEvent.ACTION_DOWN, 10, y);
        // The finger starts at x 10 and advances 40 px per move until past the list width, then
        // lifts at the right edge.
        for (int dx = 20; dx <= list.getWidth(); dx += 40) {
            touch(list, MotionEvent.ACTION_MOVE, 10 + dx, y);
        }
        touch(list, MotionEvent.ACTION_UP, list.getWidth(), y);
        host.settle();
        // Only the top picture, now the second one, was removed, leaving the first picture and the
        // trailing empty text.
        assertEquals(Arrays.asList("#" + first.getId(), ""), host.contents());
    }
}
