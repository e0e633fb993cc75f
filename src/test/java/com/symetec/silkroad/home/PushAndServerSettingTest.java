/*
 * Covers two flows outside the main screens. The notification test broadcasts JPush
 * notification-opened intents whose extra is a JSON string. It then reads which activity the
 * application starts; awaitStarted waits until one is recorded and takes it off the queue. The
 * server setting test works the address screen: an empty save changes nothing, and a preset row
 * fills the input. A real save ends in an exit, which a temporary SecurityManager turns into an
 * exception the test catches.
 */
package com.symetec.silkroad.home;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.base.SelectIpActivity;
import com.symetec.silkroad.data.bean.Api;
import com.symetec.silkroad.data.entity.column.Article;
import com.symetec.silkroad.data.entity.order.Order;
import com.symetec.silkroad.mvp.shop.order.detail.OrderDetailActivity;
import com.symetec.silkroad.mvp.show.article.comment.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 推送：打开的通知按 action 打开评论或订单详情；服务器设置：显示保存的地址，预设填入，空地址不保存，保存 "http://"+地址
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndServerSettingTest {

    @Test
    public void openedNotificationOpensItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(opened("{\"action\":\"ArticleReply\",\"ArticleId\":\"3\"}"));
        Intent next = awaitStarted(app);
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", ((Article) next.getSerializableExtra("Article")).id);
        // The screen is started from a broadcast receiver rather than an activity, so the intent
        // must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        app.sendBroadcast(opened("{\"action\":\"OrderDeliver\",\"OrderNo\":\"SL2026001\"}"));
        next = awaitStarted(app);
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SL2026001", ((Order) next.getSerializableExtra("order")).orderNo);

        // 其他 action、坏的 JSON 都不打开界面
        app.sendBroadcast(opened("{\"action\":\"Other\"}"));
        app.sendBroadcast(opened("不是 JSON"));
        // Both broadcasts go out before a single check. Neither may leave a started activity
        // behind, or getNextStartedActivity would return it.
        Stand.settle(100);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    private static Intent opened(String extra) {
        // The category and package restrict the broadcast to the app's own receivers. The JSON
        // payload goes in JPush's EXTRA_EXTRA.
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.symetec.silkroad")
                .setPackage("com.symetec.silkroad").putExtra(JPushInterface.EXTRA_EXTRA, extra);
    }

    private static Intent awaitStarted(final Application app) {
        // The one-element array lets the anonymous Condition hand the intent back. Each check
        // takes the next started activity off the queue.
        final Intent[] next = new Intent[1];
        Stand.await("通知打开的界面", new Stand.Condition() {
            @Override
            public boolean holds() {
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    @Test
    public void serverSettingSavesTheAddress() {
        final String base = Stand.start();
        SelectIpActivity activity = Robolectric.buildActivity(SelectIpActivity.class).setup().get();
        // The address field shows the address that Stand.start returned.
        assertEquals(base, ((TextView) activity.findViewById(R.id.ip)).getText().toString());

        // 空地址：拒绝（提示的文字是空的，T 不显示空提示），不保存，不退出
        activity.findViewById(R.id.save).performClick();
        Stand.settle(50);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(base, Api.get().getIp());

        // 点一个预设填入输入框
        RecyclerView presets = (RecyclerView) activity.findViewById(R.id.rv_ip);
        presets.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 720, 2000);
        presets.findViewHolderForAdapterPosition(1).itemView.performClick();
        EditText ip = (EditText) activity.findViewById(R.id.ed_ip);
        assertEquals("192.168.3.116:8280/api/", ip.getText().toString());

        // 保存后应用退出（System.exit），下次启动用新地址；测试拦下退出，让 JVM 继续
        ip.setText("127.0.0.1:9/api/");
        SecurityManager before = System.getSecurityManager();
        // checkPermission is overridden to allow every other check, so only exiting is blocked.
        // checkExit throws with the exit status in its message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        boolean exited = false;
        try {
            activity.findViewById(R.id.save).performClick();
        } catch (RuntimeException e) {
            // The SecurityException may arrive wrapped, so the whole cause chain is searched for
            // an exit with status 0. Any other exception is rethrown unchanged.
            for (Throwable t = e; t != null; t = t.getCause()) {
                exited |= "exit 0".equals(t.getMessage());
            }
            if (!exited) {
                throw e;
            }
        } finally {
            // The previous manager is restored whether or not the save tried to exit.
            System.setSecurityManager(before);
        }
        assertTrue(exited);
        assertEquals("http://127.0.0.1:9/api/", Api.get().getIp());
        // Runs the common setup again, since the saved address was changed above.
        Stand.start();
    }
}
