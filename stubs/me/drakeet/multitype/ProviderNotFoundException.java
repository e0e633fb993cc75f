/*
 * Stand-in for me.drakeet.multitype 2.x (MultiType, by drakeet), written from the app's calls:
 * the error MultiTypeAdapter throws for an item whose class has no registered ItemViewProvider.
 */
package me.drakeet.multitype;

/**
 * 条目的类没有注册 ItemViewProvider
 */
public class ProviderNotFoundException extends RuntimeException {

    public ProviderNotFoundException(Class<?> clazz) {
        super("Do you have registered the provider for {className}.class in the adapter/pool?"
                .replace("{className}", clazz == null ? "null" : clazz.getSimpleName()));
    }
}
