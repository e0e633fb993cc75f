/*
 * Reuses the editor's own text item and only switches its text views to the app typeface.
 */
package com.symetec.silkroad.module.editor;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sellarel.likeeditor.view.ElementTextViewHolder;
import com.symetec.silkroad.base.BaseActivity;

/**
 * 投稿编辑器的文字：编辑器自带的文字控件，换成应用字体
 */
public class TextViewHolder extends ElementTextViewHolder {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Holder holder = super.onCreateViewHolder(inflater, parent);
        // The typeface is applied once at creation, so every later bind of this holder already
        // uses the app font.
        BaseActivity.typeface(holder.content, holder.hint, holder.merge, holder.delete);
        return holder;
    }
}
