/*
 * Feeds the editor's shared element list into a RecyclerView and picks each row's layout from the
 * element's class. getItemViewType turns a class into a pool index. onCreateViewHolder turns that
 * index back into the registered ElementViewHolder, which inflates the row. onBindViewHolder looks
 * the provider up again by class to fill the row. Registry calls are forwarded to an
 * EditorElementPool, drag and swipe callbacks edit the list in place, and updateUI hides the
 * action views that were last recorded.
 */
package com.sellarel.likeeditor.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellarel.likeeditor.EditorView;
import com.sellarel.likeeditor.ElementNotFoundException;
import com.sellarel.likeeditor.callback.ElementPool;
import com.sellarel.likeeditor.callback.OnItemCallbackListener;
import com.sellarel.likeeditor.element.BaseElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

public class EditorContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements OnItemCallbackListener, ElementPool {
    /**
     * Holds the class-to-provider table; every ElementPool method of this adapter forwards to it.
     */
    @NonNull protected ElementPool delegate;
    @Nullable protected LayoutInflater inflater;

    private EditorView mEditorView;
    private LinkedList<BaseElement> mItems;
    /**
     * Action views recorded by setLastActionView so that updateUI can hide them later; it is null
     * until the first call.
     */
    private View[] lastActionView;

    public EditorContentAdapter(EditorView editorView) {
        mEditorView = editorView;
        this.delegate = new EditorElementPool();
    }

    /**
     * Stores the list reference without copying it or notifying observers, so the caller must
     * request a refresh after replacing it.
     */
    public void setData(LinkedList<BaseElement> data) {
        this.mItems = data;
    }

    /**
     * One provider instance serves every row of its type, so it is given the adapter and editor
     * view again each time a row is created, before it inflates the row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ElementViewHolder provider = getViewHolderByIndex(viewType);
        provider.setAdapter(this);
        provider.setEditorView(mEditorView);
        return provider.onCreateViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseElement element = mItems.get(position);
        // Looks the provider up by class again because bind only receives a position; the holder
        // is cast to Holder, so providers must return that type.
        ElementViewHolder provider = getViewHolderByClass(element.getClass());
        provider.onBindViewHolder((ElementViewHolder.Holder) holder, element);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the pool index of the element's class; an unregistered class throws
        // ElementNotFoundException from indexOf.
        return indexOf(mItems.get(position).getClass());
    }

    @Override
    public int getItemCount() {
        // Returns zero until setData has supplied a list.
        return mItems == null ? 0 : mItems.size();
    }

    public View[] getLastActionView() {
        return lastActionView;
    }

    /**
     * Varargs may include null entries; updateUI skips them.
     */
    public void setLastActionView(View... actionView) {
        lastActionView = actionView;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {
        // Swaps the two entries and moves the row. For example, fromPosition 2 and toPosition 3
        // exchange those two elements, which matches one drag step between neighbours.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwipe(int position) {
        // Removes the element from the shared list, so the editor's data loses it as well as the
        // screen.
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Hides every recorded action view that is currently visible; views that are already hidden or
     * null are left as they are.
     */
    public void updateUI() {
        if (lastActionView==null) {
            return;
        }
        for (View aLastActionView : lastActionView) {
            if (aLastActionView != null) {
                if (aLastActionView.getVisibility() == View.VISIBLE) {
                    aLastActionView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * #########################################################################
     * #################ElementPool###########################################
     * #########################################################################
     */

    @Override
    public void register(
        @NonNull Class<? extends BaseElement> elementClazz,
        @NonNull ElementViewHolder elementViewHolder
    ) {
        delegate.register(elementClazz, elementViewHolder);
    }

    /**
     * Asks the delegate directly, so an unknown class returns false instead of throwing.
     */
    public boolean registered(@NonNull Class<? extends BaseElement> clazz) {
        return delegate.indexOf(clazz) >= 0;
    }

    @Override
    public int indexOf(@NonNull Class<? extends BaseElement> clazz) throws ElementNotFoundException {
        // The delegate returns -1 when neither the class nor any of its supertypes is registered;
        // this turns that into an exception.
        int index = delegate.indexOf(clazz);
        if (index < 0) {
            throw new ElementNotFoundException(clazz);
        }
        return index;
    }

    @NonNull @Override
    public ArrayList<Class<?>> getContents() {
        return delegate.getContents();
    }

    @NonNull @Override
    public ArrayList<ElementViewHolder> getViewHolders() {
        return delegate.getViewHolders();
    }

    @NonNull @Override
    public ElementViewHolder getViewHolderByIndex(int index) {
        return delegate.getViewHolderByIndex(index);
    }

    @NonNull @Override public <T extends ElementViewHolder> T getViewHolderByClass(@NonNull
        Class<? extends BaseElement> clazz) {
        return delegate.getViewHolderByClass(clazz);
    }
}
