/*
 * Stand-in for me.drakeet.multitype 2.x (MultiType, by drakeet), written from the app's calls:
 * Items, the plain list of mixed items a MultiTypeAdapter shows.
 */
package me.drakeet.multitype;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 多类型列表的数据：就是一个 ArrayList<Object>，可以放任何已注册类型的条目。
 */
public class Items extends ArrayList<Object> {

    public Items() {
        super();
    }

    public Items(int initialCapacity) {
        super(initialCapacity);
    }

    public Items(Collection<?> c) {
        super(c);
    }
}
