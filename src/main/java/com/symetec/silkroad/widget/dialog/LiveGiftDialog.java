/*
 * Bottom-anchored gift picker. A GridView lists the GIFTS names, and a tap stores the index in
 * selected and redraws the grid to mark that cell. The send button passes that index to
 * OnSendGiftListener.sendGift. The dialog never dismisses itself after sending, and selected is
 * not cleared, so a second tap on send reports the same index again.
 */
package com.symetec.silkroad.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.sellarel.fdroid.utils.T;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;

/**
 * 直播间送礼物：底部弹出 8 种礼物，选中一种后点“赠送”，把礼物序号（0-7）交给 sendGift。
 * 是否关闭由页面在赠送成功后决定。
 */
public class LiveGiftDialog extends Dialog {

    /** 序号即礼物 id */
    public static final String[] GIFTS = {"棒棒糖", "蛋糕", "饮料", "冰淇淋", "慕斯", "马卡龙", "巧克力", "苏打水"};

    private OnSendGiftListener onSendGiftListener;
    /**
     * Index into GIFTS, from 0 to 7; -1 means nothing has been picked, and send then returns
     * early.
     */
    private int selected = -1;
    private GiftAdapter adapter;

    public LiveGiftDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnSendGiftListener(OnSendGiftListener onSendGiftListener) {
        this.onSendGiftListener = onSendGiftListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_live_gift_dialog);
        setCanceledOnTouchOutside(true);
        // Stretches the dialog to full width and anchors it to the bottom edge, with its height
        // following the content.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        TextView title = (TextView) findViewById(R.id.dialog_title);
        TextView send = (TextView) findViewById(R.id.gift_send);
        GridView grid = (GridView) findViewById(R.id.gift_grid);
        BaseActivity.typeface(title, send);
        adapter = new GiftAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = position;
                // Every visible cell must be rebound because getView sets the selected state; a
                // recycled cell would otherwise keep its old state.
                adapter.notifyDataSetChanged();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no pick the listener is not called; with no listener, a valid pick does
                // nothing.
                if (selected < 0) {
                    T.showS(getContext(), "请选择礼物");
                    return;
                }
                if (onSendGiftListener != null) {
                    onSendGiftListener.sendGift(selected);
                }
            }
        });
    }

    /**
     * Position, item id and GIFTS index are the same number, so sendGift(selected) gets the array
     * index directly, e.g. 2 for the third name.
     */
    private class GiftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return GIFTS.length;
        }

        @Override
        public String getItem(int position) {
            return GIFTS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_gift, parent, false);
                // Done only at inflation, since a recycled cell has already gone through it.
                BaseActivity.typeface((TextView) convertView.findViewById(R.id.gift_name));
            }
            TextView name = (TextView) convertView.findViewById(R.id.gift_name);
            name.setText(getItem(position));
            // Set on every bind so that a cell reused for another position drops a stale selected
            // state; while selected is -1, no cell is marked.
            convertView.setSelected(position == selected);
            return convertView;
        }
    }

    public interface OnSendGiftListener {
        void sendGift(int type);
    }
}
