/*
 * RecyclerView for editor content that never shows the over-scroll effect and clears the editor's
 * selection on each press. The touch listener returns false, so scrolling and child touch handling
 * still run as usual.
 */
package com.sellarel.likeeditor.core;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sellarel.likeeditor.EditorView;

public class EditorContentView extends RecyclerView {
    private EditorView mEditorView;

    public EditorContentView(Context context) {
        this(context, null);
    }

    public EditorContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorContentView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setEditorView(EditorView editorView) {
        mEditorView = editorView;
    }

    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on press only. Once setEditorView has been called, it clears the editor's
                // current holder and hides the adapter's last action views; the cast requires the
                // adapter to be an EditorContentAdapter.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    requestFocus();
                    if (mEditorView != null) {
                        mEditorView.setCurrentViewHolder(null);
                        ((EditorContentAdapter) getAdapter()).updateUI();
                    }
                }
                return false;
            }
        });
    }
}
