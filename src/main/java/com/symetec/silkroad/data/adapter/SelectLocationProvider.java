/*
 * Displays Region items as chips inflated from select_goods_category and tells a SelectLocation
 * listener which Region was picked. onCreateViewHolder keeps the first parent's Context.
 * onBindViewHolder uses it to style each chip from the Region's isCheck flag and records the
 * Region on the holder. The holder's click handler calls selectCity with that Region, but only
 * when a listener is set and the Region is not already checked.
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
import com.symetec.silkroad.data.entity.region.Region;

import me.drakeet.multitype.ItemViewProvider;

public class SelectLocationProvider extends ItemViewProvider<Region, SelectLocationProvider.ViewHolder> {

    /**
     * Obtained from the first parent in onCreateViewHolder. onBindViewHolder depends on it being
     * set, which holds because creation always precedes binding.
     */
    Context context;
    private SelectLocation selectLocation;

    public void setSelectLocation(SelectLocation selectLocation) {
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
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Region region) {
        BaseActivity.typeface(holder.location);
        holder.location.setText(region.name);
        // The click handler reads this field, so a recycled holder reports the Region bound most
        // recently.
        holder.region = region;
        // Checked regions get follow_artist with white text; others get select_location with
        // title_article. Setting both properties in each branch clears whatever an earlier item
        // left on the reused view.
        if (region.isCheck) {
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

        Region region;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent when the listener is missing or the Region is already
                    // checked. Tapping the selected chip again therefore has no effect.
                    if (selectLocation != null && !region.isCheck) {
                        selectLocation.selectCity(region);
                    }
                }
            });
        }
    }

    public interface SelectLocation {
        void selectCity(Region region);
    }
}
