/*
 * Reinterprets a multitype Items object as a typed List or ArrayList without checking element
 * types.
 */
package com.symetec.silkroad.util;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class ItemsList {

    public static <T> List<T> list(Items items) {
        return (List<T>) items;
    }

    public static <T> ArrayList<T> arrayList(Items items) {
        return (ArrayList<T>) items;
    }
}
