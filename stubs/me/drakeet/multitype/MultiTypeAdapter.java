/*
 * Stand-in for me.drakeet.multitype 2.x (MultiType, by drakeet), written from the app's calls:
 * MultiTypeAdapter, a RecyclerView adapter that picks a registered ItemViewProvider by the item's class.
 */
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 多类型适配器：按条目的类找到注册的 ItemViewProvider。
 * 先找类完全相同的注册项，找不到再找第一个能赋值的（父类/接口）注册项；都没有则抛 ProviderNotFoundException。
 * 同一个类再次注册会替换原来的 provider。视图类型就是注册项的下标，位置与列表下标一一对应。
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items;
    private final List<Class<?>> classes = new ArrayList<>();
    private final List<ItemViewProvider<?, ?>> providers = new ArrayList<>();
    private LayoutInflater inflater;

    public MultiTypeAdapter() {
        this(new Items());
    }

    public MultiTypeAdapter(List<?> items) {
        this.items = items == null ? new Items() : items;
    }

    /**
     * 注册一种条目类型
     */
    public <T> void register(Class<? extends T> clazz, ItemViewProvider<T, ?> provider) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            providers.set(index, provider);
        } else {
            classes.add(clazz);
            providers.add(provider);
        }
        provider.adapter = this;
    }

    /**
     * 换数据：保存的是传入列表的引用（不复制），之后调用方改了列表再 notifyDataSetChanged 即可。
     */
    public void setItems(List<?> items) {
        this.items = items == null ? new Items() : items;
    }

    public List<?> getItems() {
        return items;
    }

    /**
     * 条目的类对应的注册下标
     */
    int indexOf(Class<?> clazz) {
        int index = classes.indexOf(clazz);
        if (index >= 0) {
            return index;
        }
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isAssignableFrom(clazz)) {
                return i;
            }
        }
        throw new ProviderNotFoundException(clazz);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item == null) {
            throw new ProviderNotFoundException(null);
        }
        return indexOf(item.getClass());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null || inflater.getContext() != parent.getContext()) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        ItemViewProvider<?, ?> provider = providers.get(viewType);
        provider.adapter = this;
        return provider.onCreateViewHolder(inflater, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        ItemViewProvider<Object, RecyclerView.ViewHolder> provider =
                (ItemViewProvider<Object, RecyclerView.ViewHolder>) providers.get(indexOf(item.getClass()));
        provider.onBindViewHolder(holder, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
