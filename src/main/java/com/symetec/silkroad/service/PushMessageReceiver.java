/*
 * Handles JPush broadcasts. Registration, custom messages and received notifications are only
 * logged. An opened notification has its JSON extra parsed by handleAction, which reads the
 * "action" field and starts either the comment screen for an article or the detail screen for an
 * order, each built from the id in the payload.
 */
package com.symetec.silkroad.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.mvp.shop.order.detail.OrderDetailActivity;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;
import com.sellarel.fdroid.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "nodawang";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

            L.d(TAG, "JPush用户注册成功");

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String title = bundle.getString(JPushInterface.EXTRA_TITLE);

            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);


            L.d(TAG, "消息:" + title+" message:"+message);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            L.d(TAG, "接受到推送下来的通知");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            L.d(TAG, "用户点击打开了通知");

            // The extra is a JSON payload; for example {"action":"OrderDeliver","OrderNo":"A1"}
            // opens the detail screen of order A1.
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

            L.d(TAG, "extra:" + extra);

            handleAction(context, extra);

        } else {
            L.d(TAG, "Unhandled intent - " + intent.getAction());
        }

    }


    /**
     * An unknown or missing action matches no case and opens nothing, because optString returns an
     * empty string for a missing field. A payload that is not valid JSON only prints a stack
     * trace.
     */
    private void handleAction(Context context,String extra){
        try {

            JSONObject jsonObject = new JSONObject(extra);

            String action = jsonObject.optString("action");

            switch (action){
                case "ArticleReply":
                    // A missing ArticleId yields an empty string, which is still passed into the
                    // Article.
                    String articleId = jsonObject.optString("ArticleId");
                    Intent intent = new Intent(context, CommentActivity.class);
                    // The receiver's context is not an activity, so the new-task flag is needed to
                    // start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("Article",new Article(articleId));
                    context.startActivity(intent);
                    break;
                case "OrderDeliver":
                    String orderNo = jsonObject.optString("OrderNo");
                    intent = new Intent(context, OrderDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("order",new Order(orderNo));
                    context.startActivity(intent);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
