package com.sellarel.likeeditor.util;

import com.sellarel.likeeditor.element.BaseElement;
import com.sellarel.likeeditor.element.ElementText;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑器文本单个元素共用工具
 *
 */
public class EditorTexts {

    /**
     * Collapses each run of adjacent text elements into one, the first of the run absorbing the
     * rest via merge. Non-text elements keep their order. An empty input gives an empty list. Each
     * run is merged into a copy of its first text element, so the given elements stay unchanged.
     */
    public static List<BaseElement> single(List<BaseElement> elements, boolean skipEmpty) {
        List<BaseElement> ele = new ArrayList<>(elements.size());
        ElementText last = null;
        for (BaseElement element : elements) {
            if (element instanceof ElementText) {
                // With skipEmpty, empty texts are dropped before merging, so they neither start a
                // run nor break one.
                if (skipEmpty && ((ElementText) element).getContent().isEmpty())
                    continue;
                if (last == null) {
                    last = new ElementText(element.getId(), ((ElementText) element).getContent());
                    ele.add(last);
                } else {
                    last.merge((ElementText) element);
                }
            } else {
                // A non-text element ends the current run, so text after it starts a new merged
                // element.
                last = null;
                ele.add(element);
            }
        }
        return ele;
    }

}
