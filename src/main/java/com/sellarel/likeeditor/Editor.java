/*
 * Keeps the ordered list of content elements and applies add, remove, update and replace to both
 * that list and the EditorView, which must be supplied through init before any edit. Public add
 * and remove first pass the onAdd and onRemove checks. Private addElement, removeElement,
 * updateElement and replaceElement then change the list, notify the view and call the element's
 * onAttach, onDetach or onLayoutChange hooks. When the view's focused holder holds a text element,
 * an insert is handed to that text's insertFocus, and the migrations it returns are applied in
 * order. After add and remove the list is kept ending with a text element, and mElementId is one
 * counter shared by obtainElement and generateElementId.
 */
package com.sellarel.likeeditor;

import android.support.annotation.NonNull;

import com.sellarel.likeeditor.callback.EditorAction;
import com.sellarel.likeeditor.callback.OnElementActionListener;
import com.sellarel.likeeditor.core.ElementViewHolder;
import com.sellarel.likeeditor.element.BaseElement;
import com.sellarel.likeeditor.element.ElementMigrate;
import com.sellarel.likeeditor.element.ElementText;
import com.sellarel.likeeditor.view.ElementTextViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedList;
import java.util.List;

/**
 * 编辑器，管理内容元素
 */
public class Editor implements EditorAction {

    /**
     * Position meaning "append"; addElement turns it into addLast and onAdd redirects it in front
     * of a trailing empty text.
     */
    private static final int END = -1;
    /**
     * Only MODE_EDIT lets add, remove and replace through, and mMode starts at 1, which equals
     * MODE_EDIT.
     */
    public static final int MODE_EDIT = 1;
    public static final int MODE_DISPLAY = 2;

    // 卡片集合
    private LinkedList<BaseElement> mElements;
    // 编辑器对外部的交互
    private EditorView mEditorView;
    // 例：1 => BaseElement.id
    private int mElementId = 1;
    // 显示模式
    private int mMode = 1;

    public Editor() {
        mElements = new LinkedList<>();
    }

    /**
     * Package-private access to the live list; EditorView reads its size and positions for touch
     * handling and refreshes.
     */
    LinkedList<BaseElement> getElements() {
        return mElements;
    }

    //region init initElement 方法

    protected void init(EditorView editorView) {
        // Required before any add or remove, since those call into mEditorView; EditorView.init
        // calls it right after creating the Editor.
        this.mEditorView = editorView;
    }

    /**
     * 初始容器时调用
     */
    protected void initElement() {
        // Goes through add with END, so it returns false and adds nothing when the mode is not
        // MODE_EDIT.
        add(new ElementText("base", ""));
    }

    /**
     * 在当前元素上边添加一个文本元素
     */
    public void addUpText(BaseElement currentElement) {
        ElementText newElement = obtainElement(ElementText.class);
        addPrev(newElement, currentElement);
    }

    /**
     * 在当前元素下面添加一个文本元素
     */
    public void addDownText(BaseElement currentElement) {
        ElementText newElement = obtainElement(ElementText.class);
        addNext(newElement, currentElement);
    }

    /**
     * 在指定的元素前边插入一个元素,无序集合不可用
     *
     * @param addElement 添加的元素
     * @param current    当前的元素
     */
    private void addPrev(BaseElement addElement, BaseElement current) {
        // When current is absent, indexOf gives -1, which equals END, so the new element is
        // appended instead.
        int i = mElements.indexOf(current);
        add(i, addElement);
    }

    /**
     * 在指定的元素后边插入一个元素,无需集合不可用
     *
     * @param addElement 添加的元素
     * @param current    当前的元素
     */
    private void addNext(BaseElement addElement, BaseElement current) {
        int i = mElements.indexOf(current);
        // Inserting after the last element is mapped to END: with 3 elements and current at index
        // 2, i + 1 = 3 = size(), so the append path in onAdd and addElement is used.
        add(i + 1 == size() ? END : i + 1, addElement);
    }

    //endregion

    /**
     * 添加一个元素
     */
    public void add(BaseElement baseElement) {
        add(END, baseElement);
    }

    /**
     * 在对应位置添加一个元素
     */
    @Override
    public boolean add(int position, BaseElement element) {
        // Display mode rejects every insert, including the trailing text add at the end of this
        // method.
        if (MODE_EDIT != getMode()) return false;
        // onAdd may perform the insert itself by re-calling add with a real index and then return
        // false; this call then stops and returns false although the element was placed.
        if (!onAdd(position, element)) return false;
        // In this branch the position argument is not used; the focused text's insertFocus decides
        // where the element goes and how the text splits.
        if (mEditorView.getCurrentViewHolder() != null && mEditorView.getCurrentViewHolder().element instanceof ElementText) {
            // 当前光标
            ElementText currentText = (ElementText) mEditorView.getCurrentViewHolder().element;
            // 插入元素中断当前文本元素为多个元素
            int currentPosition = mElements.indexOf(currentText);
            // insertFocus gets the text's current index and the new element and returns the list
            // changes to apply.
            List<ElementMigrate> elementMigrates = currentText.insertFocus(currentPosition, element);
            // 变动元素位置
            for (ElementMigrate elementMigrate : elementMigrates)
                switch (elementMigrate.type) {
                    // Type 1 inserts, type 2 refreshes and type 3 removes at the migration's
                    // position; any other type is skipped.
                    case 1:
                        addElement(elementMigrate.position, elementMigrate.element);
                        break;
                    case 2:
                        updateElement(elementMigrate.position, elementMigrate.element);
                        break;
                    case 3:
                        removeElement(elementMigrate.position, elementMigrate.element);
                        break;
                }
        } else {
            // 不存在当前元素 或者 当前元素是不可划分的元素(照片)
            addElement(position, element);
        }
        // 最后一个不是文本元素
        if (!(mElements.getLast() instanceof ElementText))
            add(new ElementText("last_" + generateElementId(), ""));
        // Reached after the trailing-text check above, which re-enters add with END when the last
        // element is not text.
        return true;
    }

    /**
     * 添加时调用当前方法触发 判断是否可以添加
     */
    protected boolean onAdd(int position, BaseElement element) {
        // An append onto a non-empty list whose last element is empty text is moved in front of
        // that text: [text "a", image, empty text] plus an appended image becomes add(2, image),
        // giving [a, image, image, empty text]. The recursion ends because the inner position is
        // no longer END.
        if (END == position && size() > 0) {
            BaseElement baseElement = mElements.getLast();
            if (baseElement instanceof ElementText && ((ElementText) baseElement).getContent().isEmpty()) {
                // 在最后两个元素加入
                add(size() - 1, element);
                // False tells the outer add that the element was already inserted by the call
                // above.
                return false;
            }
        }
        return true;
    }

    /**
     * 删除一个元素
     */
    @Override
    public boolean remove(BaseElement element) {
        if (MODE_EDIT != getMode()) return false;
        if (!onRemove(element)) return false;
        // Runs after onRemove, which may already have removed the next neighbour, so the index is
        // looked up fresh here.
        removeElement(mElements.indexOf(element), element);
        // An emptied list gets a new base text; otherwise a trailing empty text is added when the
        // last element is not text, both through add and so through onAdd.
        if (size() == 0) {
            add(new ElementText("base" + generateElementId(), ""));
        } else if (!(mElements.getLast() instanceof ElementText)) {
            add(new ElementText("last_" + generateElementId(), ""));
        }
        return true;
    }

    /**
     * 删除时调用当前方法触发,判断是否可以删除
     */
    @SuppressWarnings("all")
    private boolean onRemove(BaseElement element) {
        // The only element may not be removed if it is text; a sole non-text element may be, after
        // which the base text above is added.
        if (size() == 1 && element instanceof ElementText) return false;
        // With more than two elements, when both neighbours are text, prev.merge(next) is called,
        // next is removed and prev refreshed before the element itself goes: removing the image
        // from [t1, image, t2] leaves [t1].
        if (size() > 2) {
            // 上一个元素
            BaseElement prev = getPrevElement(element);
            // 下一个元素
            BaseElement next = getNextElement(element);
            // 上下元素都是文本元素时,进行两个文本元素块合并
            if (prev != null && prev instanceof ElementText
                    && next != null && next instanceof ElementText) {
                ((ElementText) prev).merge((ElementText) next);
                removeElement(mElements.indexOf(next), next);
                update(prev);
            }
        }
        return true;
    }

    /**
     * 标记更新这个元素
     */
    @Override
    public void update(BaseElement element) {
        updateElement(mElements.indexOf(element), element);
    }

    /**
     * 替换一个元素
     *
     * @param oldElement 旧元素
     * @param newElement 新元素
     */
    @Override
    public boolean replace(BaseElement oldElement, BaseElement newElement) {
        if (MODE_EDIT != getMode()) return false;
        int position = mElements.indexOf(oldElement);
        // An element not in the list is reported as false instead of being replaced.
        if (position < 0) return false;
        replaceElement(position, oldElement, newElement);
        return true;
    }

    /**
     * 返回总元素数
     */
    @Override
    public int size() {
        // Null-safe count, returning 0 when no list exists.
        return mElements == null ? 0 : mElements.size();
    }

    /**
     * 是否有上一个元素
     *
     * @param element 当前元素
     */
    @Override
    public boolean hasPrevElement(BaseElement element) {
        // True only when the list has at least two elements and the element sits at index 1 or
        // later; an absent element gives indexOf -1, so false.
        return size() > 1 && mElements.indexOf(element) - 1 > -1;
    }

    /**
     * 是否有下一个元素
     *
     * @param element 当前元素
     */
    @Override
    public boolean hasNextElement(BaseElement element) {
        // True when the list has at least two elements and the index after the element is still
        // inside the list.
        return size() > 1 && mElements.indexOf(element) + 1 < size();
    }

    /**
     * 获取上一个元素
     *
     * @param element 当前元素
     */
    @Override
    public BaseElement getPrevElement(BaseElement element) {
        return !hasPrevElement(element) ? null : mElements.get(mElements.indexOf(element) - 1);
    }

    /**
     * 获取下一个元素
     *
     * @param element 当前元素
     */
    @Override
    public BaseElement getNextElement(BaseElement element) {
        return !hasNextElement(element) ? null : mElements.get(mElements.indexOf(element) + 1);
    }

    /**
     * 加载之前的数据
     *
     * @param localElements 上次的数据
     */
    @Override
    public void load(List<BaseElement> localElements) {
        for (BaseElement element : localElements) {
            // Only fills the list and attaches each element; the view sees them once display hands
            // the list to the adapter, and the mode is not checked.
            this.mElements.addLast(element);
            element.onAttach(this);
        }
    }

    /**
     * 返回当前数据
     */
    @Override
    public List<BaseElement> save() {
        // Returns the live list itself, so changes made by the caller affect the editor.
        return this.mElements;
    }

    /**
     * 生成一个新的 元素
     *
     * @param elementClass 元素的 Class 名称
     */
    @Override
    public <T extends BaseElement> T obtainElement(Class<T> elementClass) {
        T element = null;
        try {
            // Needs a public constructor taking one String; the id comes from the counter, so with
            // mElementId at 5 the element gets "5" and the counter becomes 6. On any reflection
            // failure the trace is printed and null is returned.
            Constructor<T> constructor = elementClass.getConstructor(String.class);
            try {
                element = constructor.newInstance(mElementId++ + "");
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return element;
    }

    /**
     * 对外部添加元素
     */
    private void addElement(int position, BaseElement element) {
        // Appended text is inserted with moveTo false, so the view scrolls by a fixed amount
        // instead of to the item; appended non-text and indexed inserts scroll to the new item.
        if (END == position) {
            mElements.addLast(element);
            mEditorView.insert(mElements.indexOf(element), !(element instanceof ElementText));
        } else {
            mElements.add(position, element);
            mEditorView.insert(mElements.indexOf(element), true);
        }
        // Attached only after the view has been told of the insert.
        element.onAttach(this);
    }

    /**
     * 对外部更新界面
     */
    private void updateElement(int position, BaseElement element) {
        mEditorView.update(position);
        element.onLayoutChange();
    }

    /**
     * 对外部替换元素
     *
     * @param position   位置
     * @param oldElement 被替换的
     * @param newElement 替换成为这个
     */
    private void replaceElement(int position, BaseElement oldElement, BaseElement newElement) {
        // Replacement keeps the same index and size, so the view gets a change notification rather
        // than a remove and insert.
        mElements.set(position, newElement);
        mEditorView.update(position);
        oldElement.onDetach();
        newElement.onAttach(this);
    }

    /**
     * 对外部移除元素
     */
    private void removeElement(int position, BaseElement element) {
        // Requires element.viewHolder to be set; the view is notified with the old position before
        // the list removal, and onDetach comes last.
        element.viewHolder.onDestroy();
        mEditorView.remove(position);
        mElements.remove(element);
        element.onDetach();
    }

    /**
     * 生成一个 BaseElement id
     */
    public String generateElementId() {
        // Shares the counter with obtainElement, so ids from both come from one increasing
        // sequence.
        return String.valueOf(mElementId++);
    }

    public void register(@NonNull Class<? extends BaseElement> elementClazz, @NonNull ElementViewHolder elementViewHolder) {
        this.mEditorView.register(elementClazz, elementViewHolder);
    }

    public boolean registered(@NonNull Class<? extends BaseElement> elementClazz) {
        return this.mEditorView.registered(elementClazz);
    }

    public void setOnElementActionListener(OnElementActionListener onElementActionListener) {
        this.mEditorView.setOnElementActionListener(onElementActionListener);
    }

    /**
     * Other code compares this with MODE_EDIT to allow edits, dragging and swiping.
     */
    public int getMode() {
        return mMode;
    }

    /**
     * Any int is accepted and nothing is refreshed; only MODE_EDIT enables editing.
     */
    public void setMode(int mode) {
        this.mMode = mode;
    }

    public void display() {
        display(true);
    }

    /**
     * The adapter gets the list first, then the text holder is registered if absent, then the base
     * text is added; false skips that text, and in display mode add refuses it anyway.
     */
    public void display(boolean addElementText) {
        this.mEditorView.display();
        if (!registered(ElementText.class))
            register(ElementText.class, new ElementTextViewHolder());
        if (addElementText) initElement();
    }
}
