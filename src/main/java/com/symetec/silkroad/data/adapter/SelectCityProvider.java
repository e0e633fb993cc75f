/*
 * Shows each Region as one tappable text chip in a multi-type RecyclerView list and passes taps to
 * the SelectCity listener given to setSelectCity. onCreateViewHolder inflates select_city and
 * keeps the first parent's Context. onBindViewHolder uses that Context to style the chip from the
 * Region's isCheck flag. Each holder keeps the Region last bound to it, and its click handler
 * sends that Region to the listener.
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

public class SelectCityProvider extends ItemViewProvider<Region, SelectCityProvider.ViewHolder> {

    /**
     * Set from the first parent in onCreateViewHolder and reused for every resource lookup.
     * Because binding reads it, a holder must be created before any bind.
     */
    Context context;
    private SelectCity selectCity;

    public void setSelectCity(SelectCity selectCity) {
        this.selectCity = selectCity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Only the first parent's Context is kept, so every later holder styles its views with
        // that one Context.
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(inflater.inflate(R.layout.select_city, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Region region) {
        BaseActivity.typeface(holder.location);
        holder.location.setText(region.name);
        // RecyclerView reuses holders for other positions, so the click handler must read the
        // Region bound here rather than the one from when the holder was created.
        holder.region = region;
        // A checked region gets the follow_artist background with white text; any other gets
        // check_city with title_article text. Both branches set both values so that a reused
        // holder does not keep the previous item's look.
        if (region.isCheck) {
            holder.location.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.follow_artist));
            holder.location.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.location.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.check_city));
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
                    // A tap is dropped while no listener is set. A region that is already checked
                    // is still reported.
                    if (selectCity != null) {
                        selectCity.select(region);
                    }

                }
            });
        }
    }

    public interface SelectCity {
        void select(Region region);
    }
}
