/*
 * Starts the version-check and advertisement services directly and checks what they store. It then
 * makes the stub server publish a forced update and follows the splash screen's upgrade dialog
 * from download to install. Each test begins from the common setup with a reset stub server. Both
 * tests wait on stored values or widget text rather than fixed delays.
 */
package com.symetec.silkroad.home;

import android.app.Activity;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.bean.Splash;
import com.symetec.silkroad.data.entity.AppVersion;
import com.symetec.silkroad.mvp.base.home.SplashActivity;
import com.symetec.silkroad.service.AdvertisementService;
import com.symetec.silkroad.service.CheckVersionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 启动时的后台工作：保存服务器的版本与第一条启动广告；强制升级：升级对话框 → 下载进度 → 准备安装
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        Stand.start();
        StubServer.reset();
    }

    @Test
    public void servicesSaveVersionAndFirstSplash() {
        // Nothing is stored before the services run, so the values read below come from them.
        assertNull(AppVersion.get());
        Robolectric.buildService(CheckVersionService.class).create();
        Robolectric.buildService(AdvertisementService.class).create();
        Stand.await("版本与广告", new Stand.Condition() {
            @Override
            public boolean holds() {
                return AppVersion.get() != null && Splash.get() != null;
            }
        });
        assertEquals("1", AppVersion.get().getCode());
        assertEquals("1.0.0", AppVersion.get().getName());
        assertFalse(AppVersion.get().isForce());
        // 过期的广告不在列表里，保存的是第一条
        assertEquals("丝路艺术节", Splash.get().getTitle());
        assertTrue(Splash.get().getPicUrl().endsWith("static/img/splash1.png"));
    }

    @Test
    public void forcedUpgradeDownloadsThenInstalls() {
        // Rewrites the version.json entry the stub server serves, so the next check reports code
        // 99, name 9.9.0 and force true.
        JsonObject version = State.obj(State.obj(StubServer.state().root, "static"), "version.json");
        version.addProperty("code", 99);
        version.addProperty("name", "9.9.0");
        version.addProperty("force", true);
        version.addProperty("description", "必须升级");
        // 上次启动时检查版本服务保存了这条新版本
        Robolectric.buildService(CheckVersionService.class).create();
        Stand.await("保存新版本", new Stand.Condition() {
            @Override
            public boolean holds() {
                return AppVersion.get() != null && AppVersion.get().isForce();
            }
        });

        // The splash screen opens only once the forced version is stored, as on a launch after the
        // one that saved it.
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Stand.await("升级对话框", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 强制升级没有“稍后再说”
        Button later = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        // The negative button may be absent or only hidden; either case passes.
        assertTrue(later == null || later.getVisibility() != View.VISIBLE);
        final Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("立即更新", update.getText().toString());
        update.performClick();
        // The progress flag is sticky: once any check sees a label starting with 已下载, it stays
        // true. This matters because the label may already read 准备安装 by the last check.
        final boolean[] progress = new boolean[1];
        Stand.await("下载完成", new Stand.Condition() {
            @Override
            public boolean holds() {
                progress[0] |= update.getText().toString().startsWith("已下载");
                return "准备安装".equals(update.getText().toString());
            }
        });
        assertTrue(progress[0]);
        // The splash screen stays open while the upgrade is pending.
        assertFalse(splash.isFinishing());
    }
}
