/*
 * Shows one ArticleTag per row, with its name and a radio icon chosen from articleTag.isChecked.
 * Clicks go to the single OnCheckListener shared by all rows. The provider never changes isChecked
 * itself, so for the icon to move, the listener must update the tags and the list must be rebound.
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

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.contribute.ArticleTag;
import com.symetec.silkroad.widget.OnPreventRepeatClickListener;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 投稿标签的一行（ArticleTag）：名称和单选标记。点它交给 OnCheckListener，由页面保证只选中一个。
 */
public class TabProvider extends ItemViewProvider<ArticleTag, TabProvider.ViewHolder> {

    /**
     * May be null; it is read at click time, so a listener set after binding still receives clicks
     * from rows already shown.
     */
    OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_tab, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ArticleTag articleTag) {
        BaseActivity.typeface(holder.name);
        holder.name.setText(articleTag.name);
        // The icon reflects isChecked only at bind time, so a tag whose flag changes keeps its old
        // icon until its row is rebound.
        holder.check.setImageResource(articleTag.isChecked ? R.mipmap.btn_radio_on : R.mipmap.btn_radio_off);
        holder.itemView.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View v) {
                // A click with no listener set is ignored. The captured tag is the one this row
                // was last bound to.
                if (onCheckListener != null) onCheckListener.onCheck(articleTag);
            }
        });
    }

    /**
     * Receives the tag that was clicked; keeping only one tag selected is up to the implementer.
     */
    public interface OnCheckListener {
        void onCheck(ArticleTag articleTag);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag_name)
        TextView name;
        @BindView(R.id.tag_check)
        ImageView check;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
