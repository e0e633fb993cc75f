/*
 * Drives the private-message flow of a logged-in user in Robolectric. A chat from u1 is injected
 * through the chat client, which lights the unread dot on the mine tab. Tapping the title-bar
 * button opens MessageActivity and hides the dot at once. The message screen is then built from
 * the captured intent and its conversation list is checked. The static chat() helper is also used
 * by SetupTest to leave an unread chat before logging out.
 */
package com.symetec.silkroad.account;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.base.BaseApp;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.self.home.MinePresenter;
import com.symetec.silkroad.mvp.self.home.ModuleMineFragment;
import com.symetec.silkroad.mvp.shop.chat.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 消息：收到私信时"我的"亮红点，进消息页即清除；系统消息、提问主题与私信会话，点会话打开私聊
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Test
    public void systemMessagesSubjectsAndChats() {
        Stand.start();
        Stand.login("13600000138");
        // Starts from false so that only the chat received below can light the dot; this static
        // flag is shared with MineTabTest, which sets it to true.
        MinePresenter.UNREAD_MESSAGE = false;
        // 像登录后那样连上聊天服务
        BaseApp.baseApp.connect();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.tap(home.findViewById(R.id.tab4));
        View mine = null;
        // The tab view is taken from whichever ModuleMineFragment the fragment manager holds after
        // the tap; if there is none, mine stays null and the findViewById calls below fail.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModuleMineFragment) mine = f.getView();
        }
        Ui.await(home, "丝路用户0138");
        final View dot = mine.findViewById(R.id.new_message);
        assertFalse(dot.isShown());
        chat("您好，这幅画还在吗");
        Stand.await("未读红点", new Stand.Condition() {
            @Override
            public boolean holds() {
                return dot.isShown();
            }
        });
        // Ui.opens taps the button and asserts that the next started activity is MessageActivity,
        // and the dot must already be hidden by the tap alone.
        Intent open = Ui.opens(home, mine.findViewById(R.id.tv_titleRight), MessageActivity.class);
        assertFalse(dot.isShown());

        // Robolectric only records the started intent, so the message screen is built here from
        // that captured intent.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        assertFalse(MinePresenter.UNREAD_MESSAGE);
        Ui.awaitLaid(messages, "私信提问主题|作品咨询|");
        // 打开前收到的私信在会话列表里；主题的时间是最新一条消息的，未读的主题带红点
        assertTrue(Ui.texts(messages).contains("私信|丝路小店|您好，这幅画还在吗|"));
        assertTrue(Ui.texts(messages).contains("作品咨询|2026-12-11 16:05:00|关于作品尺寸、材质的问题|"));
        assertTrue(Ui.texts(messages).contains("系统消息|双十二活动|"));
        // Counts every shown view with the unread id across the whole window tree; the first chat
        // plus the stub server's data must give exactly five.
        assertEquals(5, shown(messages.getWindow().getDecorView(), R.id.unread));

        chat("还在的话想订一幅");
        chat("尺寸是多少");
        Ui.awaitLaid(messages, "私信|丝路小店|尺寸是多少|");
        RecyclerView rv = (RecyclerView) messages.findViewById(R.id.rv_message);
        // The row at adapter position 1 is the chat with u1; after three chat() calls its last
        // visible text is the count 3, which must be hidden once the row is tapped.
        View row = rv.getChildAt(1);
        assertTrue(Ui.texts(row).endsWith("|3|"));
        Ui.tap(row);
        Intent chat = shadowOf(messages).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The private chat is opened through a VIEW intent whose URI carries the target user id
        // and the title as query parameters.
        assertEquals("u1", chat.getData().getQueryParameter("targetId"));
        assertEquals("丝路小店", chat.getData().getQueryParameter("title"));
        assertFalse(row.findViewById(R.id.msg_count).isShown());
    }

    /** 用户 u1（丝路小店）发来一条私信 */
    static void chat(String text) {
        // The sender's UserInfo is attached to the message; receivePrivate must return true to
        // show it was delivered, and settle(100) gives the app time to react before the caller
        // checks the UI.
        TextMessage message = TextMessage.obtain(text);
        message.setUserInfo(new UserInfo("u1", "丝路小店", Uri.parse("http://127.0.0.1/static/img/avatar1.png")));
        assertTrue(RongIMClient.getInstance().receivePrivate("u1", message));
        Stand.settle(100);
    }

    /**
     * Counts views with the given id that are shown, recursing through ViewGroups; isShown also
     * requires every ancestor to be visible, so markers inside a hidden row are not counted. For
     * example, a root whose two children both carry the id, with only one of them visible, gives
     * 1.
     */
    private static int shown(View v, int id) {
        int n = v.getId() == id && v.isShown() ? 1 : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                n += shown(((android.view.ViewGroup) v).getChildAt(k), id);
            }
        }
        return n;
    }
}
