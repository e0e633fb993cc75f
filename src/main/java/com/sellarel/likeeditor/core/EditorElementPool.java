/*
 * Default ElementPool, kept in two parallel lists in which position i holds a registered element
 * class and its provider. That shared position is the index handed out as a view type. Lookups try
 * the exact class first and then fall back to the first registered supertype.
 */
package com.sellarel.likeeditor.core;

import android.support.annotation.NonNull;

import com.sellarel.likeeditor.callback.ElementPool;
import com.sellarel.likeeditor.element.BaseElement;

import java.util.ArrayList;

public class EditorElementPool implements ElementPool {
    /**
     * Stays index-aligned with viewHolders; entries are only added or replaced, never removed.
     */
    private ArrayList<Class<?>> contents;
    private ArrayList<ElementViewHolder> viewHolders;

    public EditorElementPool() {
        contents = new ArrayList<>();
        viewHolders = new ArrayList<>();
    }

    public EditorElementPool(int initialCapacity) {
        contents = new ArrayList<>(initialCapacity);
        viewHolders = new ArrayList<>(initialCapacity);
    }

    @Override
    public void register(
        @NonNull Class<? extends BaseElement> clazz,
        @NonNull ElementViewHolder provider) {
        // A new class is appended to both lists, so it receives the next free index.
        if (!contents.contains(clazz)) {
            contents.add(clazz);
            viewHolders.add(provider);
        } else {
            // Registering a class again swaps in the new provider at its old index, so existing
            // view type numbers stay valid.
            int index = contents.indexOf(clazz);
            viewHolders.set(index, provider);
        }
    }

    @Override
    public int indexOf(@NonNull Class<? extends BaseElement> clazz) {
        int index = contents.indexOf(clazz);
        if (index < 0) {
            // Falls back to the first registered supertype. For example, if BaseElement sits at
            // index 0 and ElementText was never registered, ElementText resolves to 0.
            for (int i = 0; i < contents.size(); i++) {
                if (contents.get(i).isAssignableFrom(clazz)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @NonNull @Override
    public ArrayList<Class<?>> getContents() {
        return contents;
    }

    @NonNull @Override
    public ArrayList<ElementViewHolder> getViewHolders() {
        return viewHolders;
    }

    @NonNull @Override
    public ElementViewHolder getViewHolderByIndex(int index) {
        return viewHolders.get(index);
    }

    @NonNull
    @Override
    public <T extends ElementViewHolder> T getViewHolderByClass(@NonNull Class<? extends BaseElement> clazz) {
        // An unregistered class gives -1, and the list lookup then throws
        // IndexOutOfBoundsException; the cast to T is unchecked.
        return (T) getViewHolderByIndex(indexOf(clazz));
    }
}
