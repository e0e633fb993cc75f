/*
 * Registry that links each element class to the ElementViewHolder that creates and binds its rows.
 * Classes and providers are reached through one shared integer index, so the same index can be
 * used as a RecyclerView view type and turned back into a provider.
 */
package com.sellarel.likeeditor.callback;

import android.support.annotation.NonNull;

import com.sellarel.likeeditor.core.ElementViewHolder;
import com.sellarel.likeeditor.element.BaseElement;

import java.util.ArrayList;

public interface ElementPool {
    void register(@NonNull Class<? extends BaseElement> clazz, @NonNull ElementViewHolder provider);

    int indexOf(@NonNull Class<? extends BaseElement> clazz);

    @NonNull
    ArrayList<Class<?>> getContents();

    @NonNull
    ArrayList<ElementViewHolder> getViewHolders();

    @NonNull
    ElementViewHolder getViewHolderByIndex(int index);

    @NonNull
    <T extends ElementViewHolder> T getViewHolderByClass(@NonNull Class<? extends BaseElement> clazz);
}
