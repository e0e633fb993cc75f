/*
 * Records microphone audio to an AMR file with MediaRecorder and reports start, stop and errors
 * through an OnAudioRecordListener and elapsed time through an OnProgressListener. Callers set an
 * output directory, call prepare(), then startRecord(). stopRecord() ends the take either when it
 * is called or when the recorder reaches the maximum duration. A Timer thread counts milliseconds
 * alongside the recording so that progress and the final length in seconds can be reported, and
 * release() frees the MediaRecorder.
 */
package com.sellarel.recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音频录制
 */
public class AudioRecorder {

    /**
     * Set only by prepare(); startRecord does nothing until it is true.
     */
    private boolean mPrepared; // 准备就绪
    private boolean mRecording; // 正在录制
    private MediaRecorder mRecorder;
    private OnRecordListener.OnAudioRecordListener mOnRecordListener;
    private String mOutputPath;
    private File mRecordFile;
    private Timer mTimer;
    /**
     * Elapsed milliseconds, advanced by the timer thread and read by stopRecord.
     */
    private int mTimeCount;
    /**
     * In seconds; multiplied by 1000 wherever MediaRecorder or the progress callback needs
     * milliseconds.
     */
    private int mMaxTime = 10 * 60; // 默认最大时长10分钟
    private OnProgressListener mOnProgressListener;

    public void setOnRecordListener(OnRecordListener.OnAudioRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
    }

    /**
     * 准备录制
     */
    public void prepare() {
        mPrepared = true;
    }

    /**
     * 开始录制
     */
    public void startRecord() {
        if (!mPrepared) {
            return;
        }

        // The recorder is created once and reused; the stop and failure paths reset it so it can
        // be configured again.
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }

        mRecorder.setMaxDuration(mMaxTime * 1000);
        // 配置
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置麦克风
        //选择音频输出格式
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        //选择音频编码格式
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // With no output path this resets the recorder and returns silently, leaving it
        // unstarted.
        if (mOutputPath == null || mOutputPath.isEmpty()) {
            mRecorder.reset();
            return;
        }
        //设置输出路径
        File outputDir = new File(mOutputPath);
        if (!(outputDir.exists())) {
            outputDir.mkdirs();
        }
        // The file inside the output directory, created if missing, is named after the current
        // time in milliseconds.
        mRecordFile = new File(outputDir, System.currentTimeMillis() + ".amr");
        if (mRecordFile.exists()) {
            mRecordFile.delete();
        }
        mRecorder.setOutputFile(mRecordFile.getAbsolutePath());

        // Lets the recorder stop itself when setMaxDuration is reached, going through the same
        // stopRecord path as a manual stop.
        mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (what == 800) { // 已达到最大时长
                    stopRecord();
                }
            }
        });

        mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                if (mOnRecordListener != null) {
                    mOnRecordListener.onError("录音出错");
                }
            }
        });

        // prepare must come before start; if either throws, the recorder is reset, mRecording
        // stays false and the message goes to onError.
        try {
            mRecorder.prepare();
            mRecorder.start();

            startTimer();
            mRecording = true;

            if (mOnRecordListener != null) {
                mOnRecordListener.onStartRecord();
            }

        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.reset();
            if (mOnRecordListener != null) {
                mOnRecordListener.onError(e.getMessage());
            }
        }
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        try {
            // MediaRecorder.stop throws a RuntimeException when stopped without usable data; the
            // partial file is then deleted and only onError is called.
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mRecorder.reset();
            stopTimer();
            mRecording = false;
            mRecordFile.delete();
            if (mOnRecordListener != null) {
                mOnRecordListener.onError(e.getMessage());
            }
            return;
        }
        mRecorder.reset();

        stopTimer();
        mRecording = false;

        if (mOnRecordListener != null) {
            // Integer division truncates, so 12,340 ms counted gives 12 seconds.
            mOnRecordListener.onStopRecord(mRecordFile.getAbsolutePath(), mTimeCount / 1000);
        }
    }

    /**
     * 时间计数
     */
    private void startTimer() {
        int space = 10;
        mTimeCount = 0;
        mTimer = new Timer();
        // Fires every 10 ms after a 10 ms delay on the Timer's own thread, so onProgress is not
        // called on the UI thread. With maxTime 60, reports run from 10 to 60000 ms and stop past
        // that.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mTimeCount += space;
                if (mTimeCount <= mMaxTime * 1000 && mOnProgressListener != null) {
                    mOnProgressListener.onProgress(mMaxTime * 1000, mTimeCount);
                }
            }
        }, space, space);
    }

    private void stopTimer() {
        // cancel stops further runs and purge drops the cancelled task; each startRecord makes a
        // new Timer.
        mTimer.cancel();
        mTimer.purge();
    }

    /**
     * 是否正在录制
     */
    public boolean isRecording() {
        return mRecording;
    }

    /**
     * 设置最大时长  单位：秒
     */
    public void setMaxTime(int maxTime) {
        this.mMaxTime = maxTime;
    }

    /**
     * 设置输出路径
     */
    public void setOutputFile(String outputPath) {
        this.mOutputPath = outputPath;
    }

    /**
     * 删除已录制的文件
     */
    public void cancel() {
        // Removes the last recorded file and clears the reference to it.
        if (mRecordFile != null && mRecordFile.exists()) {
            mRecordFile.delete();
        }
        mRecordFile = null;
    }

    /**
     * 释放占用的资源
     */
    public void release() {
        if (mRecorder != null) {
            mRecorder.release();
        }
    }
}
