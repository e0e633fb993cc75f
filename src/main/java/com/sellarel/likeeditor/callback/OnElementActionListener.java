/*
 * Single callback for showing the actions available on one element in an editor.
 */
package com.sellarel.likeeditor.callback;

import com.sellarel.likeeditor.Editor;
import com.sellarel.likeeditor.element.BaseElement;

public interface OnElementActionListener {
    void onShowAction(Editor editor, BaseElement element);
}
