/*
 * Exercises the video recorder with a fake surface holder and the file-writing MediaRecorder
 * shadow. Recording is refused until preview has started and the surface callbacks have run. Once
 * recording starts, the start listener seeds a frame for the new file so a thumbnail can be made
 * on stop. The stop callback must report an existing .mp4 and a non-empty .jpg of the same base
 * name, and cancel must delete both.
 */
package com.sellarel.recorder;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 录像: 预览、录制、停止后监听器收到视频和缩略图路径; cancel 删除两者
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RecordingMediaRecorder.class)
public class VideoRecorderTest {

    @Test
    public void recordStopReportsVideoAndThumbThenCancelDeletesBoth() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video");
        final String[] stopped = new String[2];
        VideoRecorder recorder = new VideoRecorder();
        recorder.setOutputFile(dir.getAbsolutePath());
        recorder.setOnRecordListener(new OnRecordListener.OnVideoRecordListener() {
            @Override
            public void onStartRecord() {
                // 录像文件已由录制器创建: 为它准备一帧画面
                File[] videos = dir.listFiles();
                assertEquals(1, videos.length);
                Bitmap frame = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                // The same bitmap is registered under time values -1 and 1, so a lookup at either
                // returns a frame.
                ShadowMediaMetadataRetriever.addFrame(videos[0].getAbsolutePath(), -1, frame);
                ShadowMediaMetadataRetriever.addFrame(videos[0].getAbsolutePath(), 1, frame);
            }

            @Override
            public void onStopRecord(String recordPath, String thumbPath) {
                stopped[0] = recordPath;
                stopped[1] = thumbPath;
            }

            @Override
            public void onError(String msg) {
                throw new AssertionError(msg);
            }
        });
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();
        recorder.setSurfaceHolder(holder);

        assertFalse(recorder.startRecord()); // 尚未预览
        recorder.prepare();
        recorder.startPreview();
        // No real surface exists, so each registered callback is told by hand that the surface was
        // created; only then can recording start.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        assertTrue(recorder.startRecord());
        assertTrue(recorder.isRecording());
        recorder.stopRecord();

        assertFalse(recorder.isRecording());
        File video = new File(stopped[0]);
        File thumb = new File(stopped[1]);
        assertTrue(video.getName().endsWith(".mp4") && video.exists());
        // The thumbnail sits beside the video under the same base name.
        assertEquals(video.getName().replace(".mp4", ".jpg"), thumb.getName());
        assertTrue(thumb.length() > 0);

        recorder.cancel();
        assertFalse(video.exists());
        assertFalse(thumb.exists());
        recorder.release();
    }
}
