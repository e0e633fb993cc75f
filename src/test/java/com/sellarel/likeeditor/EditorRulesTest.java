/*
 * Checks the editor's model rules: merging runs of adjacent texts, joining two texts, and
 * splitting the focused text at the cursor when an element is inserted. Elements are reduced to
 * strings (text content, or '#' plus id for others) so whole lists can be compared in one
 * assertion.
 */
package com.sellarel.likeeditor;

import android.app.Application;
import com.sellarel.likeeditor.element.BaseElement;
import com.sellarel.likeeditor.element.ElementMigrate;
import com.sellarel.likeeditor.element.ElementPicture;
import com.sellarel.likeeditor.element.ElementText;
import com.sellarel.likeeditor.util.EditorTexts;
import com.sellarel.likeeditor.view.ElementTextViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * 规则: EditorTexts.single 合并相邻文本; ElementText 的合并与按光标拆分
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditorRulesTest {

    private static String text(BaseElement element) {
        return element instanceof ElementText ? ((ElementText) element).getContent() : "#" + element.getId();
    }

    private static List<String> texts(List<BaseElement> elements) {
        List<String> list = new ArrayList<>();
        for (BaseElement element : elements) list.add(text(element));
        return list;
    }

    @Test
    public void singleMergesRunsOfText() {
        List<BaseElement> in = Arrays.<BaseElement>asList(new ElementText("1", "a"), new ElementText("2", ""),
                new ElementText("3", "b"), new ElementPicture("p"), new ElementText("4", ""), new ElementText("5", "c"));
        // Trace: 'a' merged with '' stays 'a', then with 'b' gives 'a\nb'. The picture breaks the
        // run, and '' merged with 'c' gives 'c'.
        assertEquals(Arrays.asList("a\nb", "#p", "c"), texts(EditorTexts.single(in, false)));

        in = Arrays.<BaseElement>asList(new ElementText("1", ""), new ElementPicture("p"), new ElementText("2", ""));
        // With true, the empty texts around the picture are dropped; with false, they are kept.
        assertEquals(Arrays.asList("#p"), texts(EditorTexts.single(in, true)));
        assertEquals(Arrays.asList("", "#p", ""), texts(EditorTexts.single(in, false)));
        assertEquals(0, EditorTexts.single(new ArrayList<BaseElement>(), true).size());
    }

    @Test
    public void mergeJoinsWithNewlineOnlyBetweenTwoTexts() {
        assertEquals("a\nb", new ElementText("1", "a").merge(new ElementText("2", "b")).getContent());
        assertEquals("b", new ElementText("1", "").merge(new ElementText("2", "b")).getContent());
        assertEquals("a", new ElementText("1", "a").merge(new ElementText("2", "")).getContent());
    }

    private static String steps(List<ElementMigrate> migrates) {
        StringBuilder sb = new StringBuilder();
        // Each migrate step is written as type@position:text, separated by spaces.
        for (ElementMigrate m : migrates) sb.append(m.type).append('@').append(m.position).append(':').append(text(m.element)).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void insertFocusSplitsAtTheCursor() {
        EditorHost host = new EditorHost();
        ElementText base = (ElementText) host.editor.save().get(0);
        ElementTextViewHolder.Holder holder = host.holder(base);
        ElementPicture p = new ElementPicture("p");

        holder.content.setText("\ufeffabcd");
        // Index 0 holds the leading marker, so selection 3 falls between 'ab' and 'cd'.
        holder.content.setSelection(3); // 中间: 前半留下, 后半成为新文本, 图片插在两者之间
        List<ElementMigrate> m = base.insertFocus(2, p);
        // With the text at position 2, the tail 'cd' and the picture both go in at 3 and the kept
        // head 'ab' is reported at 2. base itself is cut to 'ab'.
        assertEquals("1@3:cd 1@3:#p 2@2:ab", steps(m));
        assertEquals("ab", base.getContent());

        holder.content.setText("\ufeffabcd");
        holder.content.setSelection(1); // 最前 (零宽标记之后)
        // At the start, the picture takes the text's position 0. At the end (selection 5, after
        // 'abcd'), it goes to 1, after the untouched text.
        assertEquals("2@0:abcd 1@0:#p", steps(base.insertFocus(0, p)));

        holder.content.setSelection(5); // 最后
        assertEquals("2@0:abcd 1@1:#p", steps(base.insertFocus(0, p)));

        holder.content.setText("\ufeff");
        holder.content.setSelection(1); // 空文本: 删除它, 由新元素顶替
        m = base.insertFocus(4, p);
        // An empty text yields a step at its own position that carries base itself, followed by
        // the picture at the same position.
        assertEquals("3@4: 1@4:#p", steps(m));
        assertSame(base, m.get(0).element);
    }
}
