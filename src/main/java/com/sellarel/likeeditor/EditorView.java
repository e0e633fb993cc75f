/*
 * Hosts an EditorContentView fed by an EditorContentAdapter, and owns the Editor, which it creates
 * at the end of construction and hands itself to. The Editor calls insert, update and remove to
 * turn list changes into adapter notifications, scrolling and a UI refresh. An ItemTouchHelper
 * gives long-press dragging to reorder through the adapter and end-direction swiping to delete
 * through Editor.remove. The focused holder is tracked here, and every insert or remove clears it.
 */
package com.sellarel.likeeditor;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.sellarel.likeeditor.callback.OnElementActionListener;
import com.sellarel.likeeditor.core.EditorContentAdapter;
import com.sellarel.likeeditor.core.EditorContentView;
import com.sellarel.likeeditor.core.ElementViewHolder;
import com.sellarel.likeeditor.element.BaseElement;
import com.sellarel.likeeditor.element.ElementText;
import com.sellarel.likeeditor.util.DensityUtil;
import com.sellarel.likeeditor.view.ElementTextViewHolder;

public class EditorView extends FrameLayout {

    // 元素适配器
    private EditorContentAdapter mAdapter;
    private EditorContentView mContentView;
    // 编辑器代理
    private Editor mEditor;
    // 当前获得光标的 ViewHolder
    private ElementViewHolder.Holder mCurrentViewHolder;
    private OnElementActionListener onElementActionListener;

    /**
     * 设置 OnElementActionListener
     */
    public void setOnElementActionListener(OnElementActionListener onElementActionListener) {
        this.onElementActionListener = onElementActionListener;
    }

    public OnElementActionListener getOnElementActionListener() {
        return onElementActionListener;
    }

    /**
     * True when no external listener has been set.
     */
    public boolean isLocalElementAction() {
        return onElementActionListener == null;
    }

    public EditorView(@NonNull Context context) {
        this(context, null);
    }

    public EditorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Built first because setAdapter below and register and display later all use it.
        mAdapter = new EditorContentAdapter(this);
        // 创建内容控制器
        mContentView = new EditorContentView(getContext());
        mContentView.setEditorView(this);
        // 设置为垂直布局，这个是系统自带的
        mContentView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list container is offered focus before its items, so requestFocus on it in updateUI
        // can draw focus away from rows.
        mContentView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // 设置动画
        mContentView.setItemAnimator(new DefaultItemAnimator());
        mContentView.setAdapter(mAdapter);
        // 内容视图铺满父布局
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mContentView, params);
        // 触摸帮助器
        ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            // 拖拽功能开关
            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging needs edit mode and at least two elements.
                return mEditor.getMode() == Editor.MODE_EDIT && mEditor.getElements().size() > 1;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                // Swiping is allowed in edit mode with at least two elements, or whenever the
                // single element is not text, regardless of mode.
                return (mEditor.getMode() == Editor.MODE_EDIT && mEditor.getElements().size() > 1) ||
                        (mEditor.getElements().size() == 1 && !(mEditor.getElements().getFirst() instanceof ElementText));
            }

            // 设置响应拖拽的按钮类型，此处仅设置上下拖动
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //拖拽的按钮
                int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                //滑动的按钮
                int swipeFlag = ItemTouchHelper.END;
                // Rows drag up or down only and swipe only toward the end side.
                return makeMovementFlags(dragFlag, swipeFlag);
            }

            // 拖拽过程中触发
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder currentViewHolder, RecyclerView.ViewHolder targetViewHolder) {
                // The adapter reorders; then each moved text holder gets matchParent(true) only if
                // it now sits at the last index, e.g. with 3 elements a target at position 2.
                mAdapter.onMove(currentViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
                if (currentViewHolder instanceof ElementTextViewHolder.Holder)
                    ((ElementTextViewHolder.Holder) currentViewHolder).matchParent(mEditor.getElements().size() - 1 == currentViewHolder.getAdapterPosition());
                if (targetViewHolder instanceof ElementTextViewHolder.Holder)
                    ((ElementTextViewHolder.Holder) targetViewHolder).matchParent(mEditor.getElements().size() - 1 == targetViewHolder.getAdapterPosition());
                return true;
            }

            // 滑动删除（向右滑动）
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Deletes through the Editor, so mode checks, neighbour merging and the
                // trailing-text rule apply.
                getEditor().remove(getEditor().getElements().get(viewHolder.getAdapterPosition()));
            }

            // 拖拽或滑动状态改变时触发，用于pressed:触摸效果
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                switch (actionState) {
                    // On return to idle, whichever state the current holder is in is ended: drag
                    // first, else delete, each hook reversed once; otherwise both flags are
                    // cleared.
                    case ItemTouchHelper.ACTION_STATE_IDLE: {
                        if (mCurrentViewHolder != null) {
                            if (mCurrentViewHolder.isDrag) {
                                mCurrentViewHolder.isDrag = false;
                                mCurrentViewHolder.onDrag(false);
                            } else if (mCurrentViewHolder.isDelete) {
                                mCurrentViewHolder.isDelete = false;
                                mCurrentViewHolder.onDeleting(false);
                            } else {
                                mCurrentViewHolder.isDelete = false;
                                mCurrentViewHolder.isDrag = false;
                            }
                        }
                        break;
                    }
                    case ItemTouchHelper.ACTION_STATE_SWIPE:
                        // The swiped or dragged holder becomes current, which calls onFocus, takes
                        // focus and sets the flag that the idle branch later reads.
                        setCurrentViewHolder((ElementViewHolder.Holder) viewHolder);
                        mCurrentViewHolder.itemView.requestFocus();
                        mCurrentViewHolder.isDelete = true;
                        mCurrentViewHolder.onDeleting(true);
                        break;
                    case ItemTouchHelper.ACTION_STATE_DRAG: {
                        setCurrentViewHolder((ElementViewHolder.Holder) viewHolder);
                        mCurrentViewHolder.itemView.requestFocus();
                        mCurrentViewHolder.isDrag = true;
                        mCurrentViewHolder.onDrag(true);
                        // Dragging also refreshes the adapter's UI.
                        mAdapter.updateUI();
                        break;
                    }
                }
            }
        });
        touchHelper.attachToRecyclerView(mContentView);
        // 初始化编辑器
        mEditor = new Editor();
        mEditor.init(this);
    }

    public void insert(int position, boolean moveTo) {
        // moveTo true smooth-scrolls to the item; false scrolls down by 40dp converted to pixels.
        mAdapter.notifyItemInserted(position);
        if (moveTo) {
            mContentView.smoothScrollToPosition(position);
        } else {
            mContentView.smoothScrollBy(0, DensityUtil.dp2px(getContext(), 40.0F));
        }
        updateUI();
    }

    public void update(int position) {
        mAdapter.notifyItemChanged(position);
        mContentView.smoothScrollToPosition(position);
    }

    public void remove(int position) {
        mAdapter.notifyItemRemoved(position);
        updateUI();
    }

    private void updateUI() {
        // Focus moves to the list, the current holder is cleared so the next Editor.add uses the
        // plain insert path, and row 0 is rebound when the list has one element or starts with
        // text: [image] is rebound, [image, text] is not.
        mContentView.requestFocus();
        setCurrentViewHolder(null);
        mAdapter.updateUI();
        if (mEditor.getElements().size() != 0 && (mEditor.getElements().size() == 1 || mEditor.getElements().getFirst() instanceof ElementText)) {
            mAdapter.notifyItemChanged(0);
        }
    }

    public Editor getEditor() {
        return mEditor;
    }

    public ElementViewHolder.Holder getCurrentViewHolder() {
        return mCurrentViewHolder;
    }

    /**
     * onFocus is called only for a non-null holder.
     */
    public void setCurrentViewHolder(ElementViewHolder.Holder viewHolder) {
        mCurrentViewHolder = viewHolder;
        if (mCurrentViewHolder != null) mCurrentViewHolder.onFocus();
    }

    void register(@NonNull Class<? extends BaseElement> elementClazz, @NonNull ElementViewHolder elementViewHolder) {
        this.mAdapter.register(elementClazz, elementViewHolder);
    }

    boolean registered(@NonNull Class<? extends BaseElement> elementClazz) {
        return this.mAdapter.registered(elementClazz);
    }

    void display() {
        // The adapter gets the Editor's own list, so later Editor changes are seen by it without
        // copying.
        this.mAdapter.setData(this.mEditor.getElements());
    }
}
