/*
 * Renders Names entries as freight rows, each with a name and a radio icon that reflects isCheck.
 * Each holder remembers the entry it currently shows. Its two click handlers pass that entry to
 * the hosting EditFreightActivity, one through check and the other through checkFreight. The
 * provider itself changes no state.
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
import butterknife.OnClick;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.mvp.self.goods.EditFreightActivity;

import me.drakeet.multitype.ItemViewProvider;

public class FreightProvider extends ItemViewProvider<Names, FreightProvider.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.img_unify)
        ImageView img_unify;

        Names names;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Casts the row's context, so this provider works only inside an EditFreightActivity; any
         * other host throws ClassCastException on click.
         */
        @OnClick(R.id.view_intent)
        void viewIntent() {
            ((EditFreightActivity) itemView.getContext()).checkFreight(names);
        }

        @OnClick(R.id.view_check)
        void viewCheck() {
            ((EditFreightActivity) itemView.getContext()).check(names);
        }

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_freight, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull Names names) {
        BaseActivity.typeface(holder.name);
        // Stored on each bind, so the click handlers act on the entry now shown and not on one
        // from before the view was recycled.
        holder.names = names;
        holder.name.setText(names.name);
        // The radio image is set in both branches, so a recycled row shows the current entry's
        // state.
        if (names.isCheck) {
            holder.img_unify.setImageResource(R.mipmap.btn_radio_on);
        } else {
            holder.img_unify.setImageResource(R.mipmap.btn_radio_off_gray);
        }
    }
}
