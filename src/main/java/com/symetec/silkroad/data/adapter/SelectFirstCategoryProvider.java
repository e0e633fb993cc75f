/*
 * Renders each GoodsSort as a selectable chip from the select_location layout and reports taps to
 * the SelectFirstCategory listener. The Context taken from the first parent in onCreateViewHolder
 * is later used by onBindViewHolder to choose background and text colour from isCheck. Each holder
 * remembers the GoodsSort it shows. A tap is forwarded only when a listener is set and that item
 * is not already checked, so tapping the current choice does nothing.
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
import com.symetec.silkroad.data.entity.goods.GoodsSort;

import me.drakeet.multitype.ItemViewProvider;

public class SelectFirstCategoryProvider extends ItemViewProvider<GoodsSort, SelectFirstCategoryProvider.ViewHolder> {

    /**
     * Filled in by onCreateViewHolder, which always runs before onBindViewHolder for a holder.
     * Binding reads it for drawables and colours.
     */
    Context context;
    private SelectFirstCategory selectLocation;

    public void setSelectFirstCategory(SelectFirstCategory selectLocation) {
        this.selectLocation = selectLocation;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(inflater.inflate(R.layout.select_location, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GoodsSort goodsSorts) {
        BaseActivity.typeface(holder.location);
        holder.location.setText(goodsSorts.name);
        // Keeps the item on the holder so the click handler, created once per holder, sees
        // whichever GoodsSort is bound now.
        holder.goodsSorts = goodsSorts;
        // Checked items get select_goods_category with text colour; others get select_location
        // with title_article. Each branch resets both properties, because a recycled chip would
        // otherwise keep the old state.
        if (goodsSorts.isCheck) {
            holder.location.setBackground(context.getResources().getDrawable(R.drawable.select_goods_category));
            holder.location.setTextColor(context.getResources().getColor(R.color.text));
        } else {
            holder.location.setBackground(context.getResources().getDrawable(R.drawable.select_location));
            holder.location.setTextColor(context.getResources().getColor(R.color.title_article));

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.location)
        TextView location;

        GoodsSort goodsSorts;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both conditions must hold: a listener must be registered and the bound item
                    // must not be checked. For example, tapping the chip that is already checked
                    // makes no call at all.
                    if (selectLocation != null && !goodsSorts.isCheck) {
                        selectLocation.selectFirst(goodsSorts);
                    }
                }
            });
        }
    }

    public interface SelectFirstCategory {
        void selectFirst(GoodsSort goodsSorts);
    }
}
