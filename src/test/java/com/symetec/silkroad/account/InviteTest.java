/*
 * Exercises the web-page screens against the stub server. After Stand.login, InviteFriendsActivity
 * should load invite.html from the stub base, and its title-right button should show an
 * UploadDialog that closes again. H5Activity should show the title and URL passed in its extras
 * and finish on back.
 */
package com.symetec.silkroad.account;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.base.h5.H5Activity;
import com.symetec.silkroad.mvp.base.h5.InviteFriendsActivity;
import com.symetec.silkroad.widget.dialog.UploadDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 邀请好友：invite.json 的页面与分享（替身）；网页界面显示标题与地址
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void invitePageAndShare() {
        final String base = Stand.start();
        // A token is stored before the activity is built, since the invite flow runs as a
        // logged-in user.
        Stand.login("13600000137");
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        final WebView web = (WebView) invite.findViewById(R.id.web_friends);
        // The invite URL appears only after background work, so the WebView's last loaded URL is
        // polled until it equals base plus the page path.
        Stand.await("邀请页", new Stand.Condition() {
            @Override
            public boolean holds() {
                return (base + "static/html/invite.html").equals(shadowOf(web).getLastLoadedUrl());
            }
        });
        assertEquals("邀请好友", ((TextView) invite.findViewById(R.id.tv_title)).getText().toString());

        Ui.tap(invite.findViewById(R.id.tv_titleRight));
        Stand.await("分享开始", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof UploadDialog;
            }
        });
        // After 200 ms, the upload dialog is expected to be dismissed again.
        Stand.settle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void h5PageShowsTitleAndUrl() {
        String base = Stand.start();
        String url = base + "static/html/agreement.html";
        // The activity reads the page from the "title" and "url" extras.
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class,
                new Intent().putExtra("title", "《丝路汇协议》").putExtra("url", url)).setup().get();
        assertEquals("《丝路汇协议》", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        // The URL is checked right after setup, without waiting, so H5Activity is expected to load
        // it synchronously.
        assertEquals(url, shadowOf((WebView) h5.findViewById(R.id.webView)).getLastLoadedUrl());
        Ui.tap(h5.findViewById(R.id.tv_back));
        // Tapping back must finish the activity.
        assertTrue(h5.isFinishing());
    }
}
