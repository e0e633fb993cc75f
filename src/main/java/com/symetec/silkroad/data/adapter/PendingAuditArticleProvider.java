/*
 * Renders one submitted Article1 whose review is pending or rejected and passes taps to a
 * DraftProvider.OnEdit callback. The mode is fixed by the constructor's isEdit, so every row bound
 * by one instance shows the same mode. onBindViewHolder sets the status label and delete
 * visibility from isEdit and reattaches both click listeners to capture the current article. The
 * callback comes from setEdit and may be set after rows are bound, since the listeners read onEdit
 * only when clicked.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.column.Article1;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 我的投稿-待审核/未通过的图文投稿（Article1）。
 * isEdit 为 false（待审核）时只能查看：点整行以只读方式交给 DraftProvider.OnEdit.edit，不显示删除；
 * isEdit 为 true（未通过）时点整行可编辑后重新提交，并显示"删除"。
 */
public class PendingAuditArticleProvider extends ItemViewProvider<Article1, PendingAuditArticleProvider.ViewHolder> {

    private boolean isEdit;

    DraftProvider.OnEdit onEdit;

    public PendingAuditArticleProvider(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setEdit(DraftProvider.OnEdit onEdit) {
        this.onEdit = onEdit;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_pending_article, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final Article1 article) {
        BaseActivity.typeface(holder.title, holder.time, holder.status, holder.delete);
        holder.title.setText(article.title);
        holder.time.setText(article.time);
        holder.status.setText(isEdit ? "未通过" : "审核中");
        Glide.with(holder.picture.getContext()).load(article.picUrl).error(R.mipmap.logo).into(holder.picture);
        // GONE removes the delete view from layout instead of leaving a blank gap where it would
        // be.
        holder.delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.delete.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // The isEdit check keeps this listener from deleting when edit mode is off, and a
                // null onEdit makes both taps do nothing.
                if (isEdit && onEdit != null) onEdit.delete(article);
            }
        });
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // isEdit is passed on so the callback can tell editable rows from read-only ones.
                if (onEdit != null) onEdit.edit(article, isEdit);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.picture)
        ImageView picture;
        @BindView(R.id.delete)
        TextView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
