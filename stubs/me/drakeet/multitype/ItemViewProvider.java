/*
 * Stand-in for me.drakeet.multitype 2.x (MultiType, by drakeet), written from the app's calls:
 * ItemViewProvider, the per-type view factory/binder that a MultiTypeAdapter delegates to.
 */
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 一种条目类型的视图提供者：创建 ViewHolder 并把数据绑定上去。
 *
 * @param <T>  条目的类型
 * @param <VH> ViewHolder 的类型
 */
public abstract class ItemViewProvider<T, VH extends RecyclerView.ViewHolder> {

    /** 注册时由 MultiTypeAdapter 设置 */
    MultiTypeAdapter adapter;

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T t);

    /**
     * 条目在（外层）适配器中的位置，即 holder.getAdapterPosition()。
     */
    protected final int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * 注册了这个 provider 的适配器（最后一次注册的那个）。
     */
    protected final MultiTypeAdapter getAdapter() {
        if (adapter == null) {
            throw new IllegalStateException(getClass().getName()
                    + " has not been registered to a MultiTypeAdapter yet");
        }
        return adapter;
    }
}
