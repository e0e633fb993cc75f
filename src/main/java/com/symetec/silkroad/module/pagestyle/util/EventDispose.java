package com.symetec.silkroad.module.pagestyle.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sellarel.fdroid.utils.T;
import com.symetec.silkroad.module.pagestyle.Event;
import com.symetec.silkroad.mvp.base.h5.H5Activity;

/**
 * 执行页面样式里配置的动作
 */
public class EventDispose {

    private final Context context;

    private EventDispose(Context context) {
        this.context = context;
    }

    public static EventDispose get(Context context) {
        return new EventDispose(context);
    }

    /**
     * 执行动作；event 为 null 或动作不认识时什么也不做
     */
    public void start(Event event) {
        if (event == null || TextUtils.isEmpty(event.action)) {
            return;
        }
        switch (event.action) {
            case Event.ACTION_WEB:
                if (!TextUtils.isEmpty(event.param)) {
                    context.startActivity(new Intent(context, H5Activity.class)
                            .putExtra("title", event.title)
                            .putExtra("url", event.param));
                }
                break;
            case Event.ACTION_TOAST:
                if (!TextUtils.isEmpty(event.param)) {
                    T.showS(context, event.param);
                }
                break;
        }
    }
}
