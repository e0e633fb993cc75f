/*
 * Multi-type list adapter that keeps its own reference to the Items list it shares with the base
 * adapter. The constructor and setItems both point the field and the base class at the same list.
 * Because of that, appends and clears made through this class change what is displayed, and each
 * of them calls notifyDataSetChanged.
 */
package com.symetec.silkroad.util;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 多类型列表的适配器。数据总是放在一个 Items 里：
 * setItems 传入 Items 时直接持有这个引用（调用方之后改动它再 notifyDataSetChanged 即可），
 * 传入其他 List 时复制进一个新的 Items。setItems / addList / setData / setDataClear 都会自己刷新。
 */
public class MyAdapter extends MultiTypeAdapter {

    private Items items;

    public MyAdapter() {
        this(new Items());
    }

    public MyAdapter(Items items) {
        super(items == null ? new Items() : items);
        this.items = items == null ? new Items() : items;
        // When items was null, the base constructor got a different fresh Items, so this call
        // realigns the base class with the field.
        super.setItems(this.items);
    }

    @Override
    public void setItems(List<?> list) {
        if (list instanceof Items) {
            items = (Items) list;
        } else {
            items = new Items();
            if (list != null) {
                items.addAll(list);
            }
        }
        super.setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public Items getItems() {
        return items;
    }

    /**
     * 追加一页数据
     */
    public void addList(Items list) {
        // An empty or null page still triggers a refresh.
        if (list != null && list.size() > 0) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多：追加
     */
    public void setData(Items list) {
        addList(list);
    }

    /**
     * 刷新：清空后换成新数据
     */
    public void setDataClear(Items list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }
}
