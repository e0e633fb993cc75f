/*
 * Base for per-type row providers: a subclass creates a Holder for its element type and fills it
 * with an element. The adapter injects itself and the editor view before each call to
 * onCreateViewHolder, so these getters return null until the first row has been created.
 */
package com.sellarel.likeeditor.core;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellarel.likeeditor.EditorView;
import com.sellarel.likeeditor.element.BaseElement;

public abstract class ElementViewHolder<T extends BaseElement, V extends ElementViewHolder.Holder> {
    private EditorContentAdapter adapter;
    private EditorView editorView;

    @NonNull protected final EditorContentAdapter getAdapter() {
        return adapter;
    }

    /**
     * Called by EditorContentAdapter.onCreateViewHolder each time a row of this type is made.
     */
    protected final void setAdapter(EditorContentAdapter adapter) {this.adapter = adapter;}

    @NonNull protected final EditorView getEditorView() {
        return editorView;
    }

    public void setEditorView(EditorView editorView) {this.editorView = editorView;}

    /**
     * Must return a Holder subtype because the adapter casts to Holder when binding.
     */
    @NonNull
    protected abstract V onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void onBindViewHolder(@NonNull V holder, @NonNull T element);

    /**
     * Inner, not static, so each Holder belongs to a provider instance. Its hook methods do
     * nothing by default and are meant to be overridden as needed.
     */
    public class Holder extends RecyclerView.ViewHolder {
        public BaseElement element;
        public boolean isDelete;
        public boolean isDrag;

        public Holder(View itemView) {
            super(itemView);
        }

        public void onFocus() {}

        public void onUpdate() {}

        public void onDrag(boolean select) {}

        public void onDeleting(boolean isDel) {}

        public void onCreateAction(ViewGroup actionHeader, ViewGroup actionFooter) {}

        public void onDestroy() {}
    }
}
