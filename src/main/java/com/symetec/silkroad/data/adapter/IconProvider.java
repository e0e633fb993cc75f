/*
 * Shows Avatar items as square icons sized from vpHeight and marks one as selected. A tap stores
 * basePosition plus the adapter position in selectedPosition and posts the tapped Avatar on the
 * default RxBus. Binding compares the same sum to choose the check_icon or no_check background.
 * The selection lives in this provider instance, and backgrounds change only when rows are bound
 * again.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.data.entity.Avatar;
import com.symetec.silkroad.util.StrokeTransform;
import com.sellarel.fdroid.utils.RxBus;

import me.drakeet.multitype.ItemViewProvider;

public class IconProvider extends ItemViewProvider<Avatar, IconProvider.ViewHolder> {


    public IconProvider(int basePosition, int vpHeight) {
        this.basePosition = basePosition;
        this.vpHeight = vpHeight;
    }

    /**
     * The chosen index, offset by basePosition. It starts at 0, so before any tap the icon whose
     * sum is 0 is drawn as selected.
     */
    private int selectedPosition = 0;
    private int basePosition;
    private int vpHeight;

    @NonNull
    @Override
    protected IconProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.layout_icon, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull IconProvider.ViewHolder holder, @NonNull Avatar item) {
        holder.avatar = item;
        Glide.with(holder.img_icon.getContext()).load(item.avatarUrl).bitmapTransform(new StrokeTransform(holder.img_icon.getContext())).into(holder.img_icon);
        // Each icon is a square a quarter of vpHeight wide, using integer division. For example, a
        // vpHeight of 803 gives 200 × 200 px.
        holder.itemView.setLayoutParams(new LinearLayout.LayoutParams(vpHeight / 4, vpHeight / 4));
        // Example: with basePosition 8, the icon at position 2 gives 10 and matches after a tap on
        // it has set selectedPosition to 10.
        if (selectedPosition == basePosition + getPosition(holder)) {
            holder.view_bg.setBackground(holder.img_icon.getResources().getDrawable(R.drawable.check_icon));
        } else {
            holder.view_bg.setBackground(holder.img_icon.getResources().getDrawable(R.drawable.no_check));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_icon)
        ImageView img_icon;
        @BindView(R.id.view_bg)
        View view_bg;
        Avatar avatar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            img_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the field changes here and no refresh is requested, so the new
                    // background appears on the next bind.
                    selectedPosition = basePosition + getAdapterPosition();
                    RxBus.getDefault().post(avatar);
                }
            });
        }
    }
}
