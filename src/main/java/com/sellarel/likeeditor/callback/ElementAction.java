/*
 * Lifecycle callbacks an element receives from the editor that holds it.
 */
package com.sellarel.likeeditor.callback;

import com.sellarel.likeeditor.Editor;

public interface ElementAction {
    void onAttach(Editor editor);

    void onLayoutChange();

    void onDetach();
}
