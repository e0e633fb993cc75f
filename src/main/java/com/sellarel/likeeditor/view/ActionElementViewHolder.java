/*
 * Gives element holders a pair of action bars, a header and a footer view group, that a tap on the
 * item shows or hides. When the editor view uses local element actions, the constructor finds both
 * bars and wires their up-text and down-text buttons to this holder's click handler. Otherwise a
 * tap is passed to the editor view's element action listener. The adapter remembers the last shown
 * pair, so opening one item's bars hides another's. Clicks do anything only while the editor mode
 * is 1.
 */
package com.sellarel.likeeditor.view;

import android.view.View;
import android.view.ViewGroup;

import com.sellarel.likeeditor.R;
import com.sellarel.likeeditor.element.BaseElement;

/**
 * 有动作按钮的控件ViewHolder
 */
public abstract class ActionElementViewHolder<T extends BaseElement, V extends ActionElementViewHolder.Holder> extends BaseElementViewHolder<T, V> {

    public class Holder extends BaseElementViewHolder.Holder implements View.OnClickListener {
        // 动作视图，最上层和最下层额外插入的视图
        ViewGroup actionHeader;
        ViewGroup actionFooter;

        public Holder(View itemView) {
            super(itemView);
            editorItem.setOnClickListener(this);
            if (getEditorView().isLocalElementAction()) {
                // 如果绑定了动作面板则显示
                actionHeader = itemView.findViewById(R.id.editorActionHeader);
                actionFooter = itemView.findViewById(R.id.editorActionFooter);
                if (actionHeader != null && actionFooter != null)
                    onCreateAction(actionHeader, actionFooter);
            }
        }

        @Override
        public void onClick(View v) {
            if (getEditorView().getEditor().getMode() == 1) {
                int id = v.getId();
                if (id == R.id.editorItem) {
                    itemView.requestFocus();
                    getEditorView().setCurrentViewHolder(this);
                    if (actionHeader != null && actionFooter != null && getEditorView().isLocalElementAction()) {
                        // 如果是本地操作，就动态显示
                        View[] lastActionView = getAdapter().getLastActionView();
                        if (lastActionView != null) {
                            // The previous pair is hidden only when it belongs to another item.
                            // For the same item it is left alone, so switchAction below toggles it
                            // and a second tap closes the bars.
                            if (lastActionView[0] != null && lastActionView[0] != actionHeader)
                                lastActionView[0].setVisibility(View.GONE);
                            if (lastActionView[1] != null && lastActionView[1] != actionFooter)
                                lastActionView[1].setVisibility(View.GONE);
                        }
                        // Records this pair as the last shown one, so that the next item tapped,
                        // or a text item gaining focus, can hide it.
                        getAdapter().setLastActionView(actionHeader, actionFooter);
                        switchAction();
                    } else {
                        // 绑定到外部才有效
                        getEditorView().getOnElementActionListener().onShowAction(getEditorView().getEditor(), element);
                    }
                } else if (id == R.id.editorActionUpText) {
                    // The buttons sit inside the bars, so the bars are open here. After the editor
                    // inserts a text element above, toggling again closes them.
                    getEditorView().getEditor().addUpText(element);
                    switchAction();
                } else if (id == R.id.editorActionDownText) {
                    getEditorView().getEditor().addDownText(element);
                    switchAction();
                }
            }
        }

        @Override
        public void onCreateAction(ViewGroup actionHeader, ViewGroup actionFooter) {
            View up = actionHeader.findViewById(R.id.editorActionUpText);
            if (up != null)
                up.setOnClickListener(this);
            View down = actionFooter.findViewById(R.id.editorActionDownText);
            if (down != null)
                down.setOnClickListener(this);
        }

        /**
         * Flips each bar between visible and gone on its own. Both bars must have been found,
         * which happens only on the constructor's local-action path.
         */
        public void switchAction() {
            actionHeader.setVisibility(actionHeader.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            actionFooter.setVisibility(actionFooter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

    }

}
