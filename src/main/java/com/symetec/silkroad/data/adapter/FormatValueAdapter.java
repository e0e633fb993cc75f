/*
 * Shows the attribute values of a goods spec as selectable tags in an AdapterView. The selection
 * is kept in each GoodsSpecAttr's isCheck flag. getView styles each tag from that flag. A tap
 * clears every flag, sets the tapped one, refreshes the view and then notifies the
 * OnCheckValueListener, so after a tap exactly one value is marked.
 */
package com.symetec.silkroad.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.goods.GoodsSpecAttr;

import java.util.List;

public class FormatValueAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so isCheck changes made on a tap are also seen by whoever passed this
     * list in.
     */
    private List<GoodsSpecAttr> values;
    private OnCheckValueListener onCheckValueListener;

    public FormatValueAdapter(List<GoodsSpecAttr> values,Context ctx) {
        this.values = values;
        this.context = ctx;
    }

    public void setOnCheckValueListener(OnCheckValueListener onCheckValueListener) {
        this.onCheckValueListener = onCheckValueListener;
    }



    @Override
    public int getCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public Object getItem(int i) {
        return values.get(i).name;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        FormatHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.widget_item_tag, viewGroup, false);
            holder = new FormatHolder();
            holder.tv_value = (TextView) view.findViewById(R.id.btn_tag);
            BaseActivity.typeface(holder.tv_value);
            view.setTag(holder);
        } else {
            holder = (FormatHolder) view.getTag();
        }
        holder.tv_value.setText(values.get(i).name);
        // Checked values get the filled background with white text, and unchecked ones get the
        // bordered background with the title_article color. Both branches always run, so recycled
        // views are restyled.
        if (values.get(i).isCheck){
            holder.tv_value.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.follow_artist));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.tv_value.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.validate_clicked_border));
            holder.tv_value.setTextColor(context.getResources().getColor(R.color.title_article));
        }

        holder.tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: values A, B and C with B checked; tapping C clears all three flags and
                // then sets C, so only C is checked when the list redraws.
                for (int j=0;j<values.size();j++){
                    values.get(j).isCheck = false;
                }
                values.get(i).isCheck = true;
                notifyDataSetChanged();
                // The listener runs after the flags are updated, so it can read the new selection
                // from the list.
                if (onCheckValueListener !=null){
                    onCheckValueListener.onCheck();
                }
            }
        });

        return view;
    }

    public interface OnCheckValueListener{
        void onCheck();
    }


    static class FormatHolder {
        @BindView(R.id.tv_value)
        TextView tv_value;
    }
}
