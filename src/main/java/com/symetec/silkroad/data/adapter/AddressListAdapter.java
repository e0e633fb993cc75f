/*
 * Shows a list of Address entries in a RecyclerView, one address_item row each, and reports taps
 * on parts of a row to a single listener. setAddresses swaps in the list and redraws everything.
 * onBindViewHolder fills in the name, the phone and the joined address text; unless the adapter
 * was built in select mode, it also shows the action area with a default marker. Each
 * AddressHolder listens for taps on four views, looks up the Address at its current position and
 * calls the matching OnAddressClickListener method.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.Address;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressHolder> {
    private List<Address> addresses;
    private Context context;
    /**
     * When true, the action area of every row is hidden; only the constructor sets it, so it stays
     * fixed for the adapter's life.
     */
    private boolean isSelect;


    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.mOnAddressClickListener = onAddressClickListener;
    }

    private OnAddressClickListener mOnAddressClickListener;



    public AddressListAdapter(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so later edits to that list appear
     * only after another notify call.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }


    @Override
    public AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflation.
        if (context == null)
            context = parent.getContext();
        // Inflating with attachToRoot set to false lets RecyclerView add the row itself while
        // still applying the parent's layout params.
        return new AddressHolder(LayoutInflater.from(context).inflate(R.layout.address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AddressHolder holder, int position) {
        BaseActivity.typeface(holder.address_item_address,holder.address_item_name,holder.phone,holder.tv_def);
        holder.address_item_name.setText(addresses.get(position).name);
        // The parts are joined with no separator: province X, city Y, region Z, street S and
        // detail D show as XYZSD.
        holder.address_item_address.setText(addresses.get(position).province + addresses.get(position).city + addresses.get(position).region + addresses.get(position).street + addresses.get(position).detailAddress);
        holder.phone.setText(addresses.get(position).phone);
        // In select mode the whole action area is hidden, so the default marker and delete label
        // below are left as they were.
        if (isSelect)
            holder.address_item_action.setVisibility(View.GONE);
        else {
            holder.address_item_action.setVisibility(View.VISIBLE);
            // The default address shows a selected radio and hides the delete label, and any other
            // address shows an empty radio with the label. Both branches set both views because a
            // recycled holder keeps the previous row's state.
            if (addresses.get(position).isDefault) {
                holder.img_def.setImageResource(R.mipmap.btn_radio_on);
                holder.address_item_delete.setVisibility(View.GONE);
            } else {
                holder.img_def.setImageResource(R.mipmap.btn_radio_off);
                holder.address_item_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the same list object given to setAddresses, or null before the first call.
     */
    public List<Address> getData() {
        return addresses;
    }

    @Override
    public int getItemCount() {
        // The list is null until setAddresses runs, so the adapter starts empty and
        // onBindViewHolder is never reached with no data.
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * The single receiver for row taps; each method gets the Address at the tapped row's current
     * adapter position.
     */
    public interface OnAddressClickListener {
        void onEditClick(Address address);

        void onDeleteClick(Address address);

        void onDefaultClick(Address address);

        void onAddressClick(Address address);

    }

    /**
     * Non-static, so that at click time it can read the adapter's current addresses and listener.
     */
    public class AddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.address_item_name)
        TextView address_item_name;
        @BindView(R.id.address_item_contact)
        TextView phone;
        @BindView(R.id.address_item_address)
        TextView address_item_address;
        @BindView(R.id.address_item_cb)
        View cb;
        @BindView(R.id.address_item_delete_ll)
        View delete;
        @BindView(R.id.address_item_edit_ll)
        View edit;
        @BindView(R.id.address_item_action)
        View address_item_action;
        @BindView(R.id.address)
        View address;
        @BindView(R.id.img_def)
        ImageView img_def;
        @BindView(R.id.tv_def)
        TextView tv_def;
        @BindView(R.id.address_item_delete)
        TextView address_item_delete;

        public AddressHolder(View itemView) {
            super(itemView);
            // The fields must be bound before the listeners below are attached, or those View
            // fields would still be null.
            ButterKnife.bind(this, itemView);
            delete.setOnClickListener(this);
            edit.setOnClickListener(this);
            address.setOnClickListener(this);
            cb.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while a data change is pending, so such a
            // click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Taps are routed by the id of the tapped view. The listener is optional, and while it
            // is null a tap does nothing.
            switch (view.getId()) {
                case R.id.address_item_delete_ll:
                    if (mOnAddressClickListener != null)
                        mOnAddressClickListener.onDeleteClick(addresses.get(getAdapterPosition()));
                    break;
                case R.id.address_item_edit_ll:
                    if (mOnAddressClickListener != null)
                        mOnAddressClickListener.onEditClick(addresses.get(getAdapterPosition()));
                    break;
                case R.id.address_item_cb:
                    if (mOnAddressClickListener != null)
                        mOnAddressClickListener.onDefaultClick(addresses.get(getAdapterPosition()));
                    break;
                case R.id.address:
                    if (mOnAddressClickListener != null)
                        mOnAddressClickListener.onAddressClick(addresses.get(getAdapterPosition()));
                    break;
            }
        }
    }
}
