/*
 * Joins goods ids, name ids or plain strings into one string with a separator, for example
 * building a comma-separated id list.
 */
package com.symetec.silkroad.util;

import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.data.entity.goods.Goods;

import java.util.List;

public class ListToString {
    public static String implode(List<Goods> elements, String glue) {
        // An empty list gives an empty string, while a null list throws NullPointerException at
        // isEmpty.
        if (elements.isEmpty()) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (Goods elem : elements) {
                builder.append(elem.id).append(glue);
            }
            // Glue follows every element and the last character is cut off, e.g. ids 3 and 7 with
            // "," build "3,7," and return "3,7".
            return builder.substring(0, builder.length() - 1);
        }
    }
    public static String implodeName(List<Names> elements, String glue) {
        if (elements.isEmpty()) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (Names elem : elements) {
                builder.append(elem.id).append(glue);
            }
            // Same trimming as implode: names with ids 4 and 9 joined by ";" give "4;9".
            return builder.substring(0, builder.length() - 1);
        }
    }
    public static String implodeString(List<String> elements, String glue) {
        if (elements.isEmpty()) {
            return "";
        } else {
            StringBuilder builder = new StringBuilder();
            for (String elem : elements) {
                builder.append(elem).append(glue);
            }
            // Elements are appended as-is, so a null element appears as the text "null".
            return builder.substring(0, builder.length() - 1);
        }
    }
}
