/*
 * Renders a draft Article and routes its taps to the OnEdit set through setEdit. The edit button
 * and the whole row share one listener that calls edit(article, true), and the delete button calls
 * delete(article). Listeners are recreated on each bind and capture the bound article, so a
 * recycled row always reports its current item. onEdit is read when a click happens, so setting it
 * after the rows are shown still takes effect.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 我的投稿-待发布（草稿）：标题、摘要和时间，带"编辑"和"删除"。
 * 编辑和点整行都以可编辑方式交给 OnEdit.edit，删除交给 OnEdit.delete。
 */
public class DraftProvider extends ItemViewProvider<Article, DraftProvider.ViewHolder> {

    /**
     * Null until setEdit is called. Taps made while it is null do nothing.
     */
    OnEdit onEdit;

    public void setEdit(OnEdit onEdit) {
        this.onEdit = onEdit;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_draft, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Article article) {
        BaseActivity.typeface(holder.title, holder.content, holder.time, holder.edit, holder.delete);
        // A null or empty title shows the placeholder "无标题" instead of a blank line.
        holder.title.setText(StringUtils.isEmpty(article.title) ? "无标题" : article.title);
        holder.content.setText(article.content);
        holder.time.setText(article.time);

        // A single instance is shared by the edit button and the row, so both taps behave
        // identically and both open the draft as editable.
        OnPreventRepeatClickListener editListener = new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (onEdit != null) onEdit.edit(article, true);
            }
        };
        holder.edit.setOnClickListener(editListener);
        holder.itemView.setOnClickListener(editListener);
        // Delete gets its own listener and goes through the OnEdit callback, leaving removal from
        // the list to the implementer.
        holder.delete.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                if (onEdit != null) onEdit.delete(article);
            }
        });
    }

    /**
     * 投稿条目的编辑（isEdit 为 false 时只查看）和删除
     */
    public interface OnEdit {
        /**
         * Both paths in this provider pass true for isEdit.
         */
        void edit(Article article, boolean isEdit);

        void delete(Article article);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.edit)
        TextView edit;
        @BindView(R.id.delete)
        TextView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
