// 替代七牛 PLDroidPlayer 1.x（com.pili.pldroid.player）的 PLMediaPlayer：播放服务不重建，这只是让应用代码跑通的
// 替身：不连网、不解码。prepareAsync 检查地址：无效时回调 onError(-2)，否则回调 onPrepared（AVOptions
// "start-on-prepared" 不为 0 时随即 start）；点播（"live-streaming" 为 0）start 之后没有可播的数据，播放即结束，
// 回调 onCompletion；直播（"live-streaming" 为 1）的流自己不会结束，一直播到 pause/stop/release。
// 回调都在主线程。监听接口与 1.x 相同（onVideoSizeChanged 为 5 个参数）。
package com.pili.pldroid.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class PLMediaPlayer {

    public interface OnPreparedListener {
        void onPrepared(PLMediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(PLMediaPlayer mp);
    }

    public interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PLMediaPlayer mp, int width, int height, int videoSar, int videoDen);
    }

    public interface OnErrorListener {
        boolean onError(PLMediaPlayer mp, int errorCode);
    }

    /** 原 SDK 的错误码：无效的地址 */
    public static final int ERROR_CODE_INVALID_URI = -2;

    private enum State {
        IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, ERROR, RELEASED
    }

    private final Context context;
    private final AVOptions options;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private State state = State.IDLE;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.context = context;
        this.options = options != null ? options : new AVOptions();
    }

    public void setDataSource(String path) {
        this.path = path;
        state = State.INITIALIZED;
    }

    public void prepareAsync() {
        if (state != State.INITIALIZED && state != State.STOPPED) {
            return;
        }
        state = State.PREPARING;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.PREPARING) {
                    return;
                }
                Uri uri = TextUtils.isEmpty(path) ? null : Uri.parse(path);
                if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
                    state = State.ERROR;
                    if (onErrorListener != null) {
                        onErrorListener.onError(PLMediaPlayer.this, ERROR_CODE_INVALID_URI);
                    }
                    return;
                }
                state = State.PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(PLMediaPlayer.this);
                }
                if (options.getInteger("start-on-prepared", 1) != 0) {
                    start();
                }
            }
        });
    }

    public void start() {
        if (state != State.PREPARED && state != State.PAUSED && state != State.COMPLETED) {
            return;
        }
        state = State.STARTED;
        if (options.getInteger("live-streaming", 0) == 1) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (state != State.STARTED) {
                    return;
                }
                // 没有可播放的数据：播放到此结束
                state = State.COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(PLMediaPlayer.this);
                }
            }
        });
    }

    public void pause() {
        if (state == State.STARTED) {
            state = State.PAUSED;
        }
    }

    public void stop() {
        if (state != State.IDLE && state != State.RELEASED) {
            state = State.STOPPED;
        }
    }

    public void release() {
        state = State.RELEASED;
        main.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return state == State.STARTED;
    }

    public String getDataSource() {
        return path;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    /**
     * The listener is only stored and never called in this stub, unlike the SDK player, which
     * reports the video size once it is known.
     */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        this.onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }
}
