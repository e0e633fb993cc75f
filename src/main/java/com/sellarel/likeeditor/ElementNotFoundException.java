/*
 * Unchecked exception whose message names an element class that has no registered view holder.
 */
package com.sellarel.likeeditor;

/**
 * 元素类型未被注册异常
 */
public class ElementNotFoundException extends RuntimeException {
    public ElementNotFoundException(Class<?> clazz) {
        super("Do you have registered the ViewHolder for {className}.class in the adapter?".
                replace("{className}", clazz.getSimpleName()));
    }
}
