/*
 * Presents Names items as chips inflated from select_city and passes every tap to the
 * SelectSecondCategory listener. The Context kept from the first parent in onCreateViewHolder is
 * used by onBindViewHolder to choose background and text colour from isCheck. Each holder keeps
 * the Names bound to it, and its click handler forwards that Names to selectSecond. Taps on
 * checked items are reported too.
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

public class SelectSecondGoodsCategoryProvider extends ItemViewProvider<Names, SelectSecondGoodsCategoryProvider.ViewHolder> {

    /**
     * Set once from the first parent and reused for all drawable and colour lookups while binding.
     */
    Context context;
    private SelectSecondCategory selectCity;

    public void setSelectSecondCategory(SelectSecondCategory selectCity) {
        this.selectCity = selectCity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        return new ViewHolder(inflater.inflate(R.layout.select_city, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Names region) {
        BaseActivity.typeface(holder.location);
        holder.location.setText(region.name);
        // Saved so the click handler, set up once per holder, reports the item now displayed after
        // recycling.
        holder.region = region;
        // Checked items get follow_artist with white text; others get check_city with
        // title_article. Both properties are written in each branch so no styling carries over
        // from a previous item.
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

        Names region;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a missing listener stops the call; the item's isCheck flag is not
                    // consulted.
                    if (selectCity != null) {
                        selectCity.selectSecond(region);
                    }

                }
            });
        }
    }

    public interface SelectSecondCategory {
        void selectSecond(Names region);
    }
}
