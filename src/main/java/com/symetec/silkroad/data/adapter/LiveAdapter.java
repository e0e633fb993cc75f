/*
 * A MultiTypeAdapter that keeps its own reference to the Items it displays, so getItems,
 * addContent and the base adapter all work on the same list.
 */
package com.symetec.silkroad.data.adapter;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 直播间的聊天室和观众列表的适配器。一创建就持有一个空的 Items，
 * 所以在 setItems 之前也能 addContent 和 getItems().size()。
 */
public class LiveAdapter extends MultiTypeAdapter {

    private Items items;

    public LiveAdapter() {
        this(new Items());
    }

    private LiveAdapter(Items items) {
        super(items);
        this.items = items;
    }

    /**
     * 换成新的列表并刷新；传入 Items 时直接持有它，其他 List 复制进新的 Items
     */
    @Override
    public void setItems(List<?> list) {
        // An Items argument is shared rather than copied, so later changes the caller makes to it
        // appear in the adapter, but without a notify call. A null list becomes an empty Items.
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
     * 在末尾加一条消息并刷新这一条；null（如不认识的礼物）不加
     */
    public void addContent(Object content) {
        if (content == null) {
            return;
        }
        items.add(content);
        // The new item's index is size minus one. For example, after adding to four items the size
        // is 5, so position 4 is reported as inserted.
        notifyItemInserted(items.size() - 1);
    }
}
