/*
 * Shows one Intro.Category as a row with two text views, one for the item's name and one for its
 * content.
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
import com.symetec.silkroad.data.entity.artist.Intro;

import me.drakeet.multitype.ItemViewProvider;

/**
 * 艺术家简介的一项（Intro.Category）：项目名（如 职称、所属机构）和内容。
 */
public class IntroductionProvider extends ItemViewProvider<Intro.Category, IntroductionProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_introduction, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Intro.Category category) {
        // The typeface is applied on every bind, before the text is filled.
        BaseActivity.typeface(holder.name, holder.content);
        holder.name.setText(category.name);
        holder.content.setText(category.content);
    }

    /**
     * The field names differ from the layout ids: name is bound to intro_name and content to
     * intro_content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.intro_name)
        TextView name;
        @BindView(R.id.intro_content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
