/*
 * Contract for editing an ordered list of elements. It covers inserting at a position, removing,
 * replacing and refreshing elements, stepping to the neighbours of an element, creating an element
 * of a given class, and saving or loading the whole list.
 */
package com.sellarel.likeeditor.callback;

import com.sellarel.likeeditor.element.BaseElement;

import java.util.List;

public interface EditorAction {
    boolean add(int position, BaseElement element);

    boolean remove(BaseElement element);

    boolean replace(BaseElement oldElement, BaseElement newElement);

    void update(BaseElement element);

    BaseElement getPrevElement(BaseElement element);

    BaseElement getNextElement(BaseElement element);

    boolean hasPrevElement(BaseElement element);

    boolean hasNextElement(BaseElement element);

    int size();

    <T extends BaseElement> T obtainElement(Class<T> elementType);

    List<BaseElement> save();

    void load(List<BaseElement> elements);
}
