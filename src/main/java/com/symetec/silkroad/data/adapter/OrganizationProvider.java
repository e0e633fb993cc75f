/*
 * Renders editable Organization entries in a multitype list. Each row is a text field plus an icon
 * that either adds or deletes an entry, chosen by the item's isDelete flag. The holder keeps the
 * bound Organization, and both the icon tap and text edits act on that object directly, so typed
 * names reach the model without a save step. Add and delete requests go to methods on the hosting
 * ApplyArtistActivity.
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
import com.symetec.silkroad.data.entity.Organization;
import com.symetec.silkroad.mvp.self.apply.ApplyArtistActivity;

import me.drakeet.multitype.ItemViewProvider;

public class OrganizationProvider extends ItemViewProvider<Organization, OrganizationProvider.ViewHolder> {
    @NonNull
    @Override
    protected OrganizationProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new OrganizationProvider.ViewHolder(inflater.inflate(R.layout.item_organization, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final OrganizationProvider.ViewHolder holder, @NonNull final Organization organization) {
        // Has to be assigned before setText below. setText fires afterTextChanged, which writes
        // the text into holder.organization, so the previously bound item would otherwise be
        // overwritten. A null name comes back as an empty string through this path.
        holder.organization = organization;
        BaseActivity.typeface(holder.et_organization);
        holder.et_organization.setText(organization.name == null ? "" : organization.name);
        // When isDelete is true the row shows the delete icon, and when it is false it shows the
        // add icon.
        if (organization.isDelete) {
            holder.mode.setImageResource(R.mipmap.report_delete);
        } else {
            holder.mode.setImageResource(R.mipmap.add_value);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.et_organization)
        EditText et_organization;
        @BindView(R.id.mode)
        ImageView mode;

        Organization organization;

        public ViewHolder(final View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);


            // The host Context is cast to ApplyArtistActivity, so this row only works inside that
            // activity.
            mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (organization.isDelete) {
                        ((ApplyArtistActivity) itemView.getContext()).delItem(organization);
                    } else {
                        ((ApplyArtistActivity) itemView.getContext()).addItem();
                        // The row switches itself to delete mode after requesting a new entry. The
                        // icon only changes when the row is bound again.
                        organization.isDelete = true;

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
                    // Runs after every edit, including the setText in onBindViewHolder, which
                    // keeps name in step with what the field shows.
                    organization.name = editable.toString();
                }
            });

        }
    }
}
