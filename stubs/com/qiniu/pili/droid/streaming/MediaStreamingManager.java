// 替代七牛 PLDroidMediaStreaming 2.0.x（com.qiniu.pili.droid.streaming）的 MediaStreamingManager：
// 推流服务不重建，这只是让应用代码跑通的替身：没有摄像头、不编码、不连网。它按原 SDK 的次序在
// 自己的推流线程上（不是 UI 线程）把状态报给 StreamingStateChangedListener：
//   prepare → PREPARING；resume（打开“摄像头”）→ READY；startStreaming → CONNECTING、STREAMING
//   （推流地址不是 rtmp 时 → IOERROR）；stopStreaming / pause 正在推流时 → SHUTDOWN；
//   switchCamera → CAMERA_SWITCHED（extra 为新的摄像头 id）。
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MediaStreamingManager {

    private final Context context;
    private final AspectFrameLayout frameLayout;
    private final GLSurfaceView surfaceView;
    private AVCodecType codecType;
    private StreamingSessionListener sessionListener;
    private StreamingStateChangedListener stateListener;
    private boolean nativeLogging;

    private CameraStreamingSetting setting;
    private StreamingProfile profile;
    private boolean prepared;
    private boolean cameraOpen;
    private boolean streaming;
    private boolean microphoneRecording;
    private int cameraId;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "streaming");
            t.setDaemon(true);
            return t;
        }
    });

    /**
     * The layout and GLSurfaceView are only kept. No preview is drawn into them, unlike the SDK,
     * which renders the camera picture there.
     */
    public MediaStreamingManager(Context context, AspectFrameLayout frameLayout, GLSurfaceView surfaceView,
                                 AVCodecType codecType) {
        this.context = context;
        this.frameLayout = frameLayout;
        this.surfaceView = surfaceView;
        this.codecType = codecType;
    }

    /**
     * Stored but never called in this stub, whereas the SDK reports session events, such as the
     * chosen preview size, to this listener.
     */
    public void setStreamingSessionListener(StreamingSessionListener listener) {
        this.sessionListener = listener;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        this.stateListener = listener;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
        this.nativeLogging = enabled;
    }

    public synchronized boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        if (setting == null || profile == null) {
            return false;
        }
        this.setting = setting;
        this.profile = profile;
        this.cameraId = setting.getCameraId();
        prepared = true;
        report(StreamingState.PREPARING, null);
        return true;
    }

    /**
     * 打开“摄像头”；准备好后报 READY。
     */
    public synchronized boolean resume() {
        if (!prepared) {
            return false;
        }
        if (!cameraOpen) {
            cameraOpen = true;
            report(StreamingState.READY, null);
        }
        return true;
    }

    /**
     * 关闭“摄像头”，正在推流就停下（SHUTDOWN）。
     */
    public synchronized void pause() {
        cameraOpen = false;
        if (streaming) {
            streaming = false;
            report(StreamingState.SHUTDOWN, null);
        }
    }

    /**
     * 摄像头就绪且已设推流地址时开始推流，返回 true；地址不是 rtmp 时报 IOERROR。
     */
    public synchronized boolean startStreaming() {
        if (!cameraOpen || profile == null || profile.getPublishUrl() == null) {
            return false;
        }
        if (streaming) {
            return true;
        }
        URI url = profile.getPublishUrl();
        report(StreamingState.CONNECTING, null);
        if (!"rtmp".equalsIgnoreCase(url.getScheme())) {
            report(StreamingState.IOERROR, null);
            return true;
        }
        streaming = true;
        report(StreamingState.STREAMING, null);
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN, null);
        return true;
    }

    public synchronized boolean switchCamera() {
        if (!cameraOpen) {
            return false;
        }
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        report(StreamingState.CAMERA_SWITCHED, cameraId);
        return true;
    }

    /**
     * Only sets a flag, and no audio is captured, unlike the SDK, which starts recording from the
     * microphone.
     */
    public synchronized void startMicrophoneRecording() {
        microphoneRecording = true;
    }

    public synchronized void stopMicrophoneRecording() {
        microphoneRecording = false;
    }

    /**
     * Only replaces the stored type, and no encoder is reconfigured, unlike in the SDK.
     */
    public synchronized void updateEncodingType(AVCodecType type) {
        this.codecType = type;
    }

    public synchronized void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public synchronized void destroy() {
        pause();
        prepared = false;
        worker.shutdown();
    }

    private void report(final StreamingState state, final Object extra) {
        final StreamingStateChangedListener listener = stateListener;
        if (listener == null || worker.isShutdown()) {
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                listener.onStateChanged(state, extra);
            }
        });
    }
}
