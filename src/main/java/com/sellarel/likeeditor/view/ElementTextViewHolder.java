/*
 * Shows a text element in an editable field whose text is kept starting with an invisible marker
 * character. Edits are written straight back to the element with the marker stripped. If a
 * backspace removes the marker, the holder asks the editor to remove the element and restores the
 * marker when that fails. On focus the holder becomes the editor's current holder, hides open
 * action bars and offers to merge with a neighbouring text element. The last item is stretched to
 * fill the remaining height.
 */
package com.sellarel.likeeditor.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sellarel.likeeditor.R;
import com.sellarel.likeeditor.element.ElementText;

import java.util.Locale;

/**
 * 文字控件的ViewHolder
 */
public class ElementTextViewHolder extends BaseElementViewHolder<ElementText, ElementTextViewHolder.Holder> {

    @NonNull
    @Override
    protected Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.likeeditor_item_editor_text, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull Holder holder, @NonNull ElementText elementText) {
        super.onBindViewHolder(holder, elementText);
        // The marker is prepended on every bind, so the field never starts truly empty and a
        // deletion past the first real character can be detected in onTextChanged.
        holder.content.setText(String.format(Locale.CHINA,"%s%s", Holder.ZERO_WIDTH_SPACE, elementText.getContent()));
        if (getEditorView().getEditor().getMode() == 1) {
            // Only in mode 1, the item fills the parent when it is the sole item or sits at the
            // last adapter position. For 3 items, position 2 stretches while positions 0 and 1
            // wrap their content.
            holder.matchParent(getAdapter().getItemCount() == 1 || (getAdapter().getItemCount() > 1 && getAdapter().getItemCount() - 1 == holder.getAdapterPosition()));
        }
    }

    public class Holder extends BaseElementViewHolder.Holder implements TextWatcher, View.OnFocusChangeListener {
        private static final String ZERO_WIDTH_SPACE = "\uFEFF";

        public EditText content;
        public TextView hint;
        public TextView merge;
        public TextView delete;
        private boolean isDelete = true;

        public Holder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.editorTextContent);
            content.setEnabled(getEditorView().getEditor().getMode() == 1);
            hint = itemView.findViewById(R.id.editorTextHint);
            merge = itemView.findViewById(R.id.merge);
            delete = itemView.findViewById(R.id.delete);
            content.setOnFocusChangeListener(this);
            content.addTextChangedListener(this);
            merge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is set in onFocusChange, true for merging up and false for merging
                    // down. The button becomes visible only after that has run.
                    boolean upMerge = (boolean) v.getTag();
                    if (upMerge) {
                        ElementText prevElement = (ElementText) getEditorView().getEditor().getPrevElement(element);
                        String mergeContent = "\n";
                        // Joins with a newline unless either side is empty: "ab" and "cd" give
                        // "ab", a newline, then "cd", while "" and "cd" give "cd".
                        if (prevElement.getContent().isEmpty() || ((ElementText) element).getContent().isEmpty())
                            mergeContent = "";
                        prevElement.setContent(prevElement.getContent() + mergeContent + ((ElementText) element).getContent());
                        Holder prevHolder = (Holder) prevElement.viewHolder;
                        // The previous element's holder may have been rebound to another element,
                        // so its field is refreshed only if it still shows that element.
                        if (prevHolder.element == prevElement)
                            prevHolder.content.setText(String.format(Locale.CHINA,"%s%s", Holder.ZERO_WIDTH_SPACE, prevElement.getContent()));
                        getEditorView().getEditor().remove(element);
                    } else {
                        ElementText nextElement = (ElementText) getEditorView().getEditor().getNextElement(element);
                        String mergeContent = "\n";
                        if (nextElement.getContent().isEmpty() || ((ElementText) element).getContent().isEmpty())
                            mergeContent = "";
                        ((ElementText) element).setContent(((ElementText) element).getContent() + mergeContent + nextElement.getContent());
                        // Merging down keeps this element and removes the next one. Setting the
                        // text fires onTextChanged, which stores the same content again.
                        content.setText(String.format(Locale.CHINA,"%s%s", Holder.ZERO_WIDTH_SPACE, ((ElementText) element).getContent()));
                        getEditorView().getEditor().remove(nextElement);
                    }
                }
            });
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence str, int nowStart, int beforeStart, int count) {
            ElementText elementText = (ElementText) element;
            elementText.setContent(str.toString().replace(ZERO_WIDTH_SPACE, ""));
            // By the TextWatcher signature, nowStart is the change offset and beforeStart the
            // count of replaced characters. Backspacing the marker in marker+"ab" gives nowStart
            // 0, beforeStart 1 and text "ab", so the element is removed. A full setText of marked
            // text still starts with the marker and is ignored.
            if (isDelete && beforeStart >= nowStart) {
                if (!str.toString().startsWith(ZERO_WIDTH_SPACE)) {
                    if (!getEditorView().getEditor().remove(element)) {
                        // The marker is put back and the cursor placed after it. This setText
                        // re-enters onTextChanged, but the text now starts with the marker, so it
                        // goes no further.
                        content.setText(ZERO_WIDTH_SPACE + elementText.getContent());
                        content.setSelection(ZERO_WIDTH_SPACE.length());
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The hint shows only in mode 1, when the field holds nothing but the marker, that is,
            // when the element's content is empty.
            hint.setVisibility(getEditorView().getEditor().getMode() == 1 && content.getText().toString().equals(ZERO_WIDTH_SPACE) ? View.VISIBLE : View.GONE);
        }

        private void moveSelectionToLast(EditText edittext) {
            int length = edittext.getText().length();
            edittext.setSelection(length);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus hides open action bars, moves the cursor to the end and picks the
            // merge direction; merging up wins when both neighbours are text. Losing focus hides
            // the soft keyboard and the merge button.
            if (hasFocus) {
                getEditorView().setCurrentViewHolder(this);
                View[] actionView = getAdapter().getLastActionView();
                if (actionView != null) {
                    if (actionView[0] != null && actionView[0].getVisibility() == View.VISIBLE)
                        actionView[0].setVisibility(View.GONE);
                    if (actionView[1] != null && actionView[1].getVisibility() == View.VISIBLE)
                        actionView[1].setVisibility(View.GONE);
                }
                // 移动到文本末尾
                moveSelectionToLast(content);
                // 刷新合并按钮状态
                if (getEditorView().getEditor().getPrevElement(element) instanceof ElementText) {
                    merge.setText("合并↑");
                    merge.setTag(true);
                    merge.setVisibility(View.VISIBLE);
                } else if (getEditorView().getEditor().getNextElement(element) instanceof ElementText) {
                    merge.setText("合并↓");
                    merge.setTag(false);
                    merge.setVisibility(View.VISIBLE);
                } else {
                    merge.setVisibility(View.GONE);
                }
            } else {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                merge.setVisibility(View.GONE);
            }
        }

        /**
         * Sets both the item and its child at index 1 to fill the parent or wrap content, so the
         * last text item takes up the rest of the list's height.
         */
        public void matchParent(boolean match) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = match ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(layoutParams);
            View editText = ((ViewGroup) itemView).getChildAt(1);
            layoutParams = editText.getLayoutParams();
            layoutParams.height = match ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            editText.setLayoutParams(layoutParams);
        }

        @Override
        public void onDeleting(boolean isDelete) {
            if (isDelete) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
        }
    }
}
