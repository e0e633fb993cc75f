/*
 * Robolectric shadow for MediaRecorder that, after the usual start handling, writes four fixed
 * bytes to the configured output path. The recorder under test then has a real file to report and
 * later delete. A write failure is rethrown unchecked, so the test stops there.
 */
package com.sellarel.recorder;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 像真机一样在 start() 时创建输出文件 (Robolectric 自带的影子只记录参数)
 */
@Implements(MediaRecorder.class)
public class RecordingMediaRecorder extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void start() {
        super.start();
        try {
            FileOutputStream out = new FileOutputStream(new File(getOutputPath()));
            out.write(new byte[]{0, 0, 0, 24});
            out.close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
