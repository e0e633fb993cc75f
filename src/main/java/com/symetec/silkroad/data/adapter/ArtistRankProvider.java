/*
 * Renders each ArtistRank as an editable row in a multitype list, with a name field and a mode
 * icon that calls addRankItem or delRankItem on the hosting ApplyArtistActivity. Binding stores
 * the item on its holder. The click listener and text watcher are created once per holder and read
 * that stored item when an event fires, so they act on whichever item the row currently shows.
 * Typed text is written straight back into the item's name.
 */
package com.symetec.silkroad.data.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.ArtistRank;
import com.symetec.silkroad.mvp.self.apply.ApplyArtistActivity;

import me.drakeet.multitype.ItemViewProvider;

public class ArtistRankProvider extends ItemViewProvider<ArtistRank, ArtistRankProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_organization, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull ArtistRank organization) {
        // This must come before setText. setText fires afterTextChanged, which writes the field's
        // text into holder.organization, so setting the item later would copy this text into the
        // previously bound item. A null name is turned into an empty string the same way.
        holder.organization = organization;
        BaseActivity.typeface(holder.et_organization);
        holder.et_organization.setText(organization.name == null ? "" : organization.name);
        // Rows marked isDelete show the delete icon; all others show the add icon.
        if (organization.isDelete)
            holder.mode.setImageResource(R.mipmap.report_delete);
        else
            holder.mode.setImageResource(R.mipmap.add_value);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_organization)
        EditText et_organization;
        @BindView(R.id.mode)
        ImageView mode;
        ArtistRank organization;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's context must be an ApplyArtistActivity, or the cast fails. After
                    // asking for a new row, the tapped item is marked isDelete, so its next bind
                    // shows the delete icon.
                    if (organization.isDelete) {
                        ((ApplyArtistActivity)itemView.getContext()).delRankItem(organization);
                    } else {
                        ((ApplyArtistActivity)itemView.getContext()).addRankItem();
                        organization.isDelete=true;
                    }
                }
            });
            et_organization.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Keeps the model in step with every edit, so the activity can read names from
                    // the items rather than from the views.
                    organization.name = editable.toString();
                }
            });
        }
    }
}
