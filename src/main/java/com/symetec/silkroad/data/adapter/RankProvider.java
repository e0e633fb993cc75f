/*
 * Shows plain String items in a multitype list, one layout_rank_item row per string. Each bind
 * applies the app's typeface to tv_rank and then writes the string into it unchanged.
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

import me.drakeet.multitype.ItemViewProvider;

public class RankProvider extends ItemViewProvider<String, RankProvider.ViewHolder> {
    @NonNull
    @Override
    protected RankProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RankProvider.ViewHolder(inflater.inflate(R.layout.layout_rank_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RankProvider.ViewHolder holder, @NonNull String s) {
        // Typeface is applied on every bind, not once per holder.
        BaseActivity.typeface(holder.tv_rank);
        holder.tv_rank.setText(s);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank)
        TextView tv_rank;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_rank is looked up once here, and binds only replace its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
