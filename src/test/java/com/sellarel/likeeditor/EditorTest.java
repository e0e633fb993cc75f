/*
 * Walks one scenario through the editor model on a live view: insertion at the cursor, removal
 * that merges neighbours, the guard on the last text, and display mode refusing edits. Each change
 * is followed by settle so the list lays out before contents are read.
 */
package com.sellarel.likeeditor;

import android.app.Application;
import com.sellarel.likeeditor.element.ElementPicture;
import com.sellarel.likeeditor.element.ElementText;
import com.sellarel.likeeditor.view.ElementTextViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 编辑器模型: 光标处插入拆分文本, 删除夹在两段文本间的元素会合并, 唯一的文本删不掉, 显示模式拒绝修改
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorTest {

    @Test
    public void addSplitsFocusedTextRemoveMergesDisplayModeRefuses() {
        EditorHost host = new EditorHost();
        Editor editor = host.editor;
        ElementText base = (ElementText) editor.save().get(0);
        ElementTextViewHolder.Holder holder = host.holder(base);

        // 输入 "abcd", 光标放在 "ab" 之后
        holder.content.setText("\ufeffabcd");
        // Focus makes this holder the current one, which is what lets add insert at its cursor.
        holder.content.requestFocus();
        assertTrue(host.view.getCurrentViewHolder() == holder);
        // Index 3 is after 'ab' because the marker occupies index 0.
        holder.content.setSelection(3);

        ElementPicture picture = host.picture();
        editor.add(picture);
        host.settle();
        assertEquals(Arrays.asList("ab", "#" + picture.getId(), "cd"), host.contents());
        // The view keeps its leading marker, while the saved content has none.
        assertEquals("\ufeffab", host.holder(base).content.getText().toString());

        // 删除图片: 上下两段文本合并
        assertTrue(editor.remove(picture));
        host.settle();
        assertEquals(Arrays.asList("ab\ncd"), host.contents());

        // 唯一的文本元素删不掉
        assertFalse(editor.remove(base));
        assertEquals(1, editor.size());
        // 唯一的文本开头退格: 删不掉, 文字留着
        host.holder(base).content.getText().delete(0, 1);
        assertEquals(Arrays.asList("ab\ncd"), host.contents());

        // 显示模式: 增、删、替换都被拒绝
        ElementPicture other = host.picture();
        editor.add(other);
        host.settle();
        // The count is checked before switching mode, so the final equal count shows the refused
        // calls changed nothing.
        assertEquals(3, editor.size());
        editor.setMode(Editor.MODE_DISPLAY);
        assertFalse(editor.add(0, host.picture()));
        assertFalse(editor.remove(other));
        assertFalse(editor.replace(other, host.picture()));
        assertEquals(3, editor.size());
    }
}
