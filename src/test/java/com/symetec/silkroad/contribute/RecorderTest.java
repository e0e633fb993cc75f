/*
 * A single Robolectric test drives the video recorder screen through record, stop, re-record and
 * submit. It checks which controls are visible at each step, then the finished activity's result
 * intent. The preview surface callbacks are fired by hand before the first tap.
 */
package com.symetec.silkroad.contribute;

import android.app.Activity;
import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.symetec.silkroad.R;
import com.symetec.silkroad.mvp.show.contribute.RecorderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 录像页：录制、停止、重录、提交，结果带 path 和 thumbFilePath
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    @Test
    public void recordStopRerecordSubmitReturnsPaths() {
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class).setup().get();
        // 窗口显示后系统建好预览用的 Surface
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        // Each registered callback is told the surface exists, as would happen once the window is
        // shown, so recording has a preview surface.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        View button = activity.findViewById(R.id.start);
        View edit = activity.findViewById(R.id.video_edit);

        // The first tap starts recording and hides the path chooser. The second tap stops it,
        // showing the edit controls and hiding the start button.
        MineContributeTest.tap(button);
        assertEquals(View.GONE, activity.findViewById(R.id.choose_path).getVisibility());
        MineContributeTest.tap(button);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(View.GONE, button.getVisibility());

        // Back returns to the pre-recording controls. The next two taps record and stop again
        // before submitting.
        MineContributeTest.tap(activity.findViewById(R.id.back));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, edit.getVisibility());
        MineContributeTest.tap(button);
        MineContributeTest.tap(button);

        MineContributeTest.tap(activity.findViewById(R.id.submit));
        ShadowActivity shadow = shadowOf(activity);
        // Submitting finishes the screen with RESULT_OK. The path must end in .mp4, and a
        // thumbnail path extra must be present.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertTrue(result.getStringExtra("path"), result.getStringExtra("path").endsWith(".mp4"));
        assertTrue(result.hasExtra("thumbFilePath"));
    }
}
