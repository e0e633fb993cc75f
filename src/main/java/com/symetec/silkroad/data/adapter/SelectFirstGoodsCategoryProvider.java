/*
 * Lists Names items as chips inflated from select_goods_category and notifies a
 * SelectFirstCategory listener when an unchecked chip is tapped. The first parent's Context is
 * kept in onCreateViewHolder and later supplies the drawables and colours that onBindViewHolder
 * picks from isCheck. Each holder tracks the Names it currently shows, and its click handler sends
 * that item on. Taps on the checked item, or taps made with no listener set, are dropped.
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
import com.symetec.silkroad.data.entity.Names;

import me.drakeet.multitype.ItemViewProvider;

public class SelectFirstGoodsCategoryProvider extends ItemViewProvider<Names, SelectFirstGoodsCategoryProvider.ViewHolder> {

    /**
     * Taken once from the first parent and used afterwards for all resource lookups during
     * binding.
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
        return new ViewHolder(inflater.inflate(R.layout.select_goods_category, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Names goodsSorts) {
        BaseActivity.typeface(holder.location);
        holder.location.setText(goodsSorts.name);
        // Recorded so the click handler, attached once in the holder's constructor, reports the
        // item shown now and not an earlier one from a recycled position.
        holder.goodsSorts = goodsSorts;
        // Checked: follow_artist background, white text. Unchecked: select_location background,
        // title_article text. Background and colour are both set in each case so a reused view is
        // fully restyled.
        if (goodsSorts.isCheck) {
            holder.location.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.follow_artist));
            holder.location.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.location.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.select_location));
            holder.location.setTextColor(context.getResources().getColor(R.color.title_article));

        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.location)
        TextView location;

        Names goodsSorts;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the call when no listener is set or the item is already checked, so
                    // only a change of choice is reported.
                    if (selectLocation != null && !goodsSorts.isCheck) {
                        selectLocation.selectFirst(goodsSorts);
                    }
                }
            });
        }
    }

    public interface SelectFirstCategory {
        void selectFirst(Names goodsSorts);
    }
}
