/*
 * Supplies tag views for a list of search entries, shows each entry's content text and reports the
 * tapped text to a registered listener. The owner calls setmList to replace the data, which
 * refreshes the attached view; until then the adapter holds an empty list and shows nothing.
 */
package com.symetec.silkroad.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.bean.SearchGoods;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchGoods> mList;
    public OnSearchHistoryListener onSearchHistoryListener;

    public FlowLayoutAdapter(Context context) {
        this.mContext = context;
        this.mList = new ArrayList<>();
    }

    public void setOnSearchHistoryListener(OnSearchHistoryListener onSearchHistoryListener) {
        this.onSearchHistoryListener = onSearchHistoryListener;
    }

    /**
     * Keeps the given list itself rather than a copy. It must not be null, because getCount reads
     * its size.
     */
    public void setmList(List<SearchGoods> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the entry's text rather than the entry object; both the label and the click callback
     * use this text.
     */
    public String getItem(int position) {
        return mList.get(position).content;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup container) {
        ViewHolder holder;
        // The typeface is applied only when a view is inflated, so a recycled view keeps the one
        // set then.
        if (view == null) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.widget_item_tag, container, false);
            holder = new ViewHolder();
            holder.mBtnTag = (TextView) view.findViewById(R.id.btn_tag);
            BaseActivity.typeface(holder.mBtnTag);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Set again on every bind so that a recycled view reports its current position. The
        // listener is read at click time, so it may be registered after binding.
        view.setOnClickListener(new OnPreventRepeatClickListener() {
            @Override
            public void onSureClick(View view) {
                if (onSearchHistoryListener != null)
                    onSearchHistoryListener.SearchListener(getItem(position));
            }
        });
        holder.mBtnTag.setText(getItem(position));
        return view;
    }

    static class ViewHolder {
        TextView mBtnTag;
    }

    public interface OnSearchHistoryListener {
        void SearchListener(String content);
    }
}
