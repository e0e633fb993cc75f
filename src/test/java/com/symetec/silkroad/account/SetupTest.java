/*
 * Covers the settings screen in two tests. feedbackIsSent checks the version text, that empty
 * feedback is refused, and that sent feedback reaches the stub server. logoutShowsLoginOnMineTab
 * logs in, connects chat, leaves an unread chat, opens settings from the home screen, logs out and
 * then restarts the home screen. It then checks that the tab shows the login prompt and that the
 * chat connection no longer delivers messages. A second user then logs in and connects, and the
 * home screen is cycled again to show that no dot from the first user's chat remains.
 */
package com.symetec.silkroad.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.base.BaseApp;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.base.setup.SetupActivity;
import com.symetec.silkroad.mvp.self.home.ModuleMineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 设置：版本号、意见反馈（内容必填）；退出登录后"我的"显示登录提示，聊天断开，下一个用户没有旧的未读红点
 */
@RunWith(RobolectricTestRunner.class)
public class SetupTest {

    @Test
    public void feedbackIsSent() {
        Stand.start();
        Stand.login("13600000134");
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertEquals("当前版本号：1", ((TextView) setup.findViewById(R.id.tv_version)).getText().toString());
        EditText title = (EditText) setup.findViewById(R.id.et_feedback_title);
        EditText content = (EditText) setup.findViewById(R.id.et_feedback_content);
        // Submitting with both fields empty must show the fill-in-content toast and send nothing.
        Ui.tap(setup.findViewById(R.id.submit));
        Ui.toast("请填写反馈内容");

        title.setText("展览");
        content.setText("希望多些敦煌的展览");
        Ui.tap(setup.findViewById(R.id.submit));
        Ui.toast("感谢您的反馈");
        // On success the content field is cleared, and the newest entry in the stub server's
        // feedbacks list holds the title and content that were typed.
        assertEquals("", content.getText().toString());
        JsonArray feedbacks = StubServer.state().list("feedbacks");
        JsonObject last = feedbacks.get(feedbacks.size() - 1).getAsJsonObject();
        assertEquals("展览", State.s(last, "title"));
        assertEquals("希望多些敦煌的展览", State.s(last, "content"));
    }

    @Test
    public void logoutShowsLoginOnMineTab() {
        Stand.start();
        Stand.login("13600000135");
        BaseApp.baseApp.connect();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Ui.tap(home.findViewById(R.id.tab4));
        View mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ModuleMineFragment) mine = f.getView();
        }
        Ui.await(home, "丝路用户0135");
        // Leaves an unread chat for this user, so the later check that the next user has no dot
        // actually means something.
        MessageTest.chat("您好");
        Ui.opens(home, mine.findViewById(R.id.title_back), SetupActivity.class);
        // The home screen is paused and stopped as it would be when settings covers it, so the
        // restart below brings it back to the foreground.
        controller.pause().stop();

        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        Ui.tap(setup.findViewById(R.id.logout));
        // Logout asks for confirmation; the latest dialog is assumed to be that AlertDialog, and
        // its positive button confirms.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Ui.tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.toast("已退出登录");
        assertFalse(Token.isExist());
        assertTrue(setup.isFinishing());
        // 聊天已断开：旧用户的私信不再送到
        TextMessage late = TextMessage.obtain("还在吗");
        late.setUserInfo(new UserInfo("u1", "丝路小店", Uri.EMPTY));
        // receivePrivate now returns false, showing that the logout also disconnected the chat
        // client.
        assertFalse(RongIMClient.getInstance().receivePrivate("u1", late));

        // Restarting the home screen must switch the tab to the login prompt with no new-message
        // dot.
        controller.restart().resume();
        assertTrue(mine.findViewById(R.id.view_login).isShown());
        assertFalse(mine.findViewById(R.id.mine_view).isShown());
        assertFalse(mine.findViewById(R.id.new_message).isShown());

        // 换一个用户登录：没有旧用户的未读红点
        Stand.login("13600000136");
        BaseApp.baseApp.connect();
        controller.pause().stop().restart().resume();
        Ui.await(home, "丝路用户0136");
        assertFalse(mine.findViewById(R.id.new_message).isShown());
    }
}
