/*
 * Root of every editor element: equality and hashing rest only on the runtime class plus the id.
 * The element also keeps its editor and its current row holder between attach and detach.
 */
package com.sellarel.likeeditor.element;

import com.sellarel.likeeditor.Editor;
import com.sellarel.likeeditor.callback.ElementAction;
import com.sellarel.likeeditor.core.ElementViewHolder;

/**
 * 元素基类
 * id需要保持全局唯一
 */
public abstract class BaseElement implements ElementAction {
    protected String id;
    protected Editor editor;
    public ElementViewHolder.Holder viewHolder;

    //构造方法需要实现!!!!
    public BaseElement(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BaseElement that = (BaseElement)o;

        // Two elements are equal only when both their class and id match; two null ids count as
        // equal.
        return id != null ? id.equals(that.id) : that.id == null;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public void onAttach(Editor editor) {
        this.editor = editor;
    }

    @Override
    public void onLayoutChange() {}

    /**
     * Drops both the editor and the holder reference, so the editor and insertFocus-style row
     * access are unavailable after detaching.
     */
    @Override
    public void onDetach() {
        editor = null;
        viewHolder = null;
    }
}
