/*
 * Edits the nickname, real name, intro, organisations and honours through the profile screen's
 * dialogs, then picks a system avatar. It checks the stub server's user record and then reopens a
 * fresh profile screen to see the saved values. The edit() helper taps a row, fills the dialog
 * through Ui.fill, then waits for the toast.
 */
package com.symetec.silkroad.account;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.self.profile.MineProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 个人资料：昵称、头像、艺术家的姓名、简介、主要成就、荣誉存到服务端，再打开时显示
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nicknameAvatarAndArtistFieldsAreSaved() {
        Stand.start();
        String phone = "13600000133";
        Stand.login(phone);
        MineProfileActivity profile = Robolectric.buildActivity(MineProfileActivity.class).setup().get();
        // The phone number appearing shows that the profile has loaded from the server.
        Ui.await(profile, phone);
        assertTrue(Ui.texts(profile).contains("丝路用户0133"));

        edit(profile, R.id.rl_nickname, "敦煌客", "修改成功");
        edit(profile, R.id.rl_name, "王五", "修改成功");
        edit(profile, R.id.rl_intro, "工笔画家", "修改成功");
        // The value contains a line break, and later only the second line is waited for, which
        // shows multi-line text survives the round trip.
        edit(profile, R.id.edit_organization, "西安美术学院\n长安画派研究会", "修改成功");
        edit(profile, R.id.edit_honor, "丝路画展金奖", "修改成功");
        // 空的不提交
        edit(profile, R.id.rl_intro, "  ", "内容不能为空");

        // 头像：展开系统头像，点第二个
        Ui.tap(profile.findViewById(R.id.rl_avatar));
        final ViewPager pager = (ViewPager) profile.findViewById(R.id.vp_avatar);
        // The avatar pager's adapter is set asynchronously; until it exists the pager has no pages
        // to lay out.
        Stand.await("头像列表", new Stand.Condition() {
            @Override
            public boolean holds() {
                return pager.getAdapter() != null;
            }
        });
        // Robolectric does not lay out views by itself, and the pager's RecyclerView page and its
        // rows only exist after this measure-and-layout pass.
        Ui.layout(profile.getWindow().getDecorView());
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        assertEquals(8, page.getAdapter().getItemCount());
        // Tapping the item at position 1 of the first page must store an avatar URL ending in
        // avatar2.png.
        Ui.tap(page.getChildAt(1).findViewById(R.id.img_icon));
        Ui.toast("头像修改成功");

        JsonObject user = State.findIn(StubServer.state().list("users"), "phone", phone);
        assertEquals("敦煌客", State.s(user, "nickname"));
        assertEquals("王五", State.s(user, "name"));
        assertTrue(State.s(user, "avatarUrl").endsWith("static/img/avatar2.png"));

        // 再打开，显示存下的资料
        final MineProfileActivity again = Robolectric.buildActivity(MineProfileActivity.class).setup().get();
        // The layout runs on every check because the reopened screen's content arrives
        // asynchronously and needs another layout pass each time.
        Stand.await("再打开的资料", new Stand.Condition() {
            @Override
            public boolean holds() {
                Ui.layout(again.getWindow().getDecorView());
                return Ui.texts(again).contains("长安画派研究会");
            }
        });
        String texts = Ui.texts(again);
        assertTrue(texts, texts.contains("敦煌客|") && texts.contains("王五|") && texts.contains("工笔画家|")
                && texts.contains("西安美术学院|") && texts.contains("丝路画展金奖|"));
    }

    /** 点一项，在对话框里填写保存，等提示 */
    private static void edit(MineProfileActivity profile, int row, String text, String toast) {
        Ui.tap(profile.findViewById(row));
        Ui.fill(text);
        Ui.toast(toast);
    }
}
