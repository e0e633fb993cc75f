/*
 * Supplies list rows for plain strings: each row shows its string in the app typeface. A tap on
 * the row passes that string to the SelectIp listener, when one is set. The holder keeps the
 * string from its latest bind, so the click listener, attached once when the holder is created,
 * reports the current item even after the row is recycled.
 */
package com.symetec.silkroad.data.adapter;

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

import me.drakeet.multitype.ItemViewProvider;

public class IpProvider extends ItemViewProvider<String, IpProvider.ViewHolder>
{

    public interface SelectIp
    {
        public void onIp(String ip);
    }

    /**
     * Optional; while it is null, row taps do nothing.
     */
    SelectIp selectIp;

    public void setSelectIp(SelectIp selectIp)
    {
        this.selectIp = selectIp;
    }

    @NonNull
    @Override
    protected IpProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent)
    {
        return new ViewHolder(inflater.inflate(R.layout.ip_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull IpProvider.ViewHolder holder, @NonNull String s)
    {
        BaseActivity.typeface(holder.ip_name);
        holder.ip_name.setText(s);
        // Saved for the click listener, which reads this field at tap time.
        holder.string = s;
    }


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.ip_name)
        TextView ip_name;
        String string;

        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder, not per bind; the current item comes from the string field.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (selectIp != null)
                    {
                        selectIp.onIp(string);
                    }
                }
            });
        }
    }
}
