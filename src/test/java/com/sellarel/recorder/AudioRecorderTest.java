/*
 * Runs the audio recorder against the MediaRecorder shadow that writes a real file on start. It
 * checks that start is refused before prepare and that the start callback fires once. Stopping
 * after at least 1000 of progress must report a .amr file in the chosen folder with a seconds
 * count of one or more, and cancel must delete that file.
 */
package com.sellarel.recorder;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 录音: 开始后停止, 监听器收到文件路径和秒数; cancel 删除文件
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = RecordingMediaRecorder.class)
public class AudioRecorderTest {

    @Test
    public void startStopReportsPathAndSecondsThenCancelDeletes() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "audio");
        // One-element arrays let the anonymous listeners store results that the test reads
        // afterwards.
        final String[] stopped = new String[2];
        final int[] started = {0};
        final CountDownLatch oneSecond = new CountDownLatch(1);
        AudioRecorder recorder = new AudioRecorder();
        recorder.setOutputFile(dir.getAbsolutePath());
        recorder.setOnRecordListener(new OnRecordListener.OnAudioRecordListener() {
            @Override
            public void onStartRecord() {
                started[0]++;
            }

            @Override
            public void onStopRecord(String recordPath, int second) {
                stopped[0] = recordPath;
                stopped[1] = String.valueOf(second);
            }

            @Override
            public void onError(String msg) {
                // Any error reported by the recorder fails the test at once.
                throw new AssertionError(msg);
            }
        });
        recorder.setOnProgressListener(new OnProgressListener() {
            @Override
            public void onProgress(int maxTime, int timeCount) {
                // Counting down once the reported count reaches 1000 releases the wait below;
                // further calls do nothing.
                if (timeCount >= 1000) oneSecond.countDown();
            }
        });

        recorder.startRecord(); // 未 prepare, 不开始
        assertFalse(recorder.isRecording());
        recorder.prepare();
        recorder.startRecord();
        assertTrue(recorder.isRecording());
        assertEquals(1, started[0]);
        // await returns false after 10 seconds without that progress, failing the assertion
        // instead of hanging.
        assertTrue(oneSecond.await(10, TimeUnit.SECONDS));
        recorder.stopRecord();

        assertFalse(recorder.isRecording());
        File file = new File(stopped[0]);
        assertEquals(dir, file.getParentFile());
        assertTrue(file.getName().endsWith(".amr"));
        assertTrue(file.exists());
        assertTrue(Integer.parseInt(stopped[1]) >= 1);

        recorder.cancel();
        assertFalse(file.exists());
        recorder.release();
    }
}
