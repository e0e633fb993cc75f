/*
 * Checks start-up navigation after Stand.start. On first run, the splash should open the welcome
 * screen and finish, and the welcome button should open home with the first tab checked. A second
 * splash in the same test should go straight to home, relying on whatever the first run stored.
 */
package com.symetec.silkroad;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.symetec.silkroad.mvp.base.home.HomeActivity;
import com.symetec.silkroad.mvp.base.home.SplashActivity;
import com.symetec.silkroad.mvp.base.home.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动：首次 启动页 → 欢迎页 → 首页，之后 启动页 → 首页
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunWelcomesLaterRunsGoHome() {
        Stand.start();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starts its next screen asynchronously, so next waits for it.
        Intent next = Stand.next(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.enter).performClick();
        // The welcome click is read right after it happens, without waiting, so the test expects
        // the home Intent to be queued at once.
        next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertTrue(((RadioButton) home.findViewById(R.id.tab1)).isChecked());

        // A fresh splash in the same test sees the state left by the first run and is expected to
        // skip the welcome screen.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), Stand.next(again).getComponent().getClassName());
    }
}
