/*
 * Shows GoodsCategoryTop items as bold text rows inflated from select_filter, with no checked or
 * unchecked styling. Every tap is sent to the OnCategoryListener set through
 * setOnCategoryListener. onCreateViewHolder caches the first parent's Context, and
 * onBindViewHolder reads it for the text colour. Each holder stores its current item so the click
 * handler can pass that item on.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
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
import com.symetec.silkroad.data.entity.goods.GoodsCategoryTop;

import me.drakeet.multitype.ItemViewProvider;

public class SelectSecondCategoryProvider extends ItemViewProvider<GoodsCategoryTop, SelectSecondCategoryProvider.ViewHolder> {


    /**
     * Cached from the first parent seen and used for the colour lookup during every bind.
     */
    private Context context;

    private OnCategoryListener onCategoryListener;

    public void setOnCategoryListener(OnCategoryListener onCategoryListener) {
        this.onCategoryListener = onCategoryListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(inflater.inflate(R.layout.select_filter, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsCategoryTop region) {
        BaseActivity.typeface(holder.location);
        holder.location.setText(region.name);
        // The click handler reads this field, so after recycling it reports the current item, not
        // the one first shown.
        holder.region = region;
        // Every row gets the same colour, since this provider keeps no selection state.
        holder.location.setTextColor(context.getResources().getColor(R.color.title_article));
        // Sets synthetic bold on the TextView's own Paint. It stays set for the life of the view
        // and is applied again on each bind.
        holder.location.getPaint().setFakeBoldText(true);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.location)
        TextView location;

        GoodsCategoryTop region;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap is reported once a listener is set; there is no check on the item's
                    // state.
                    if (onCategoryListener != null) {
                        onCategoryListener.onSelect(region);
                    }

                }
            });
        }
    }


    public interface OnCategoryListener {
        void onSelect(GoodsCategoryTop region);
    }
}
