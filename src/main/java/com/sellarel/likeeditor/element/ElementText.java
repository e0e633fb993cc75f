/*
 * Text element whose content is never returned as null. It can absorb a following text element and
 * can be split at the row's cursor so another element can be inserted there. The results come back
 * as a list of ElementMigrate steps for the caller to apply.
 */
package com.sellarel.likeeditor.element;

import android.widget.EditText;

import com.sellarel.likeeditor.view.ElementTextViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ElementText extends BaseElement {
    private String mContent;

    public ElementText(String id) {
        super(id);
        mContent = "";
    }

    public ElementText(String id, String content) {
        super(id);
        mContent = content;
    }

    /**
     * Replaces a null content with an empty string on first read, so this returns "" after
     * onDetach or after construction with null.
     */
    public String getContent() {
        if (mContent == null) {
            mContent = "";
        }
        return mContent;
    }

    public void setContent(String mContent) {
        this.mContent = mContent;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContent = null;
    }

    /**
     * 合并本元素和后一个text元素
     *
     * @param element 被合并元素
     * @return 合并后的本元素
     */
    public ElementText merge(ElementText element) {
        String mergeContent = "\n";
        // Joins with a newline only when both sides have text. For example, "ab" and "cd" become
        // "ab\ncd", while "" and "cd" become "cd".
        if (getContent().isEmpty() || element.getContent().isEmpty()) {
            mergeContent = "";
        }
        setContent(getContent() + mergeContent + element.getContent());
        return this;
    }

    /**
     * @param position 焦点位置
     * @param element 待插入的元素
     * @return 需要迁移的元素和迁移类型，根据分解的元素执行操作
     */
    public List<ElementMigrate> insertFocus(int position, BaseElement element) {
        List<ElementMigrate> elements = new ArrayList<>(3);
        // Reads the live text and cursor from the row, so the element must be bound to an
        // ElementTextViewHolder.Holder.
        EditText content = ((ElementTextViewHolder.Holder) viewHolder).content;

        String text = content.getText().toString();
        int cursorPosition = content.getSelectionStart();
        String oneContent = text.substring(0, cursorPosition).replace("\ufeff", "");
        String twoContent = text.substring(cursorPosition, text.length()).replace("\ufeff", "");
        //分解为三个元素
        if (oneContent.isEmpty() && twoContent.isEmpty()) {//光标在最前和最后的情况直接增加
            // Nothing is on either side of the cursor, so this empty text is deleted and the new
            // element takes its position.
            elements.add(new ElementMigrate(3, position, this));
            elements.add(new ElementMigrate(1, position, element));
        } else if (oneContent.isEmpty()) {//光标在最前
            setContent(twoContent);
            elements.add(new ElementMigrate(2, position, this));
            elements.add(new ElementMigrate(1, position, element));
        } else if (twoContent.isEmpty()) {//光标在最后
            setContent(oneContent);
            elements.add(new ElementMigrate(2, position, this));
            elements.add(new ElementMigrate(1, position + 1, element));
        } else {//光标在中间
            setContent(oneContent);
            elements.add(
                new ElementMigrate(1, position + 1,
                    new ElementText(getId() + "_" + editor.generateElementId(), twoContent)
                )
            );
            elements.add(new ElementMigrate(1, position + 1, element));
            elements.add(new ElementMigrate(2, position, this));
        }
        return elements;
    }


}
