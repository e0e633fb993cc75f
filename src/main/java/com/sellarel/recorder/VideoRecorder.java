/*
 * Records camera video with sound to an MP4 file and saves a JPEG thumbnail taken from it, using
 * the same listener and progress types as AudioRecorder. The call order is prepare() to open and
 * configure the camera, setSurfaceHolder and startPreview to show frames, then startRecord() and
 * stopRecord(). The SurfaceHolder callback also starts the preview once a surface exists if the
 * recorder is already prepared. mPrepared, set by startPreview, gates recording. The camera is
 * unlocked for MediaRecorder while recording and locked again afterwards, a Timer thread counts
 * elapsed milliseconds for progress, and release() frees both the recorder and the camera.
 */
package com.sellarel.recorder;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频录制
 */
public class VideoRecorder {

    /**
     * True after startPreview finds an open camera; stopPreview clears it and startRecord requires
     * it.
     */
    private boolean mPrepared; // 准备就绪
    private boolean mRecording; // 正在录制
    private MediaRecorder mRecorder;
    private Camera mCamera;
    private OnRecordListener.OnVideoRecordListener mOnRecordListener;
    /**
     * Filled only by the surface callback, not by setSurfaceHolder itself, so it stays null until
     * the surface is created.
     */
    private SurfaceHolder mSurfaceHolder;
    private String mOutputPath;
    /**
     * Both files share one timestamp, so a video and its thumbnail pair up as N.mp4 and N.jpg.
     */
    private File mRecordFile, mThumbFile;
    private Timer mTimer;
    private int mTimeCount;
    private int mMaxTime = 10 * 60; // 默认最大时长10分钟
    /**
     * Degrees used both for the preview display orientation and as the recorder's orientation
     * hint.
     */
    private int mOrientation = 90; // 旋转角度
    /**
     * Passed to Camera.open as a camera id when the device has exactly two cameras.
     */
    private int mCameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK; // 使用前/后置摄像头
    private OnProgressListener mOnProgressListener;

    public void setOnRecordListener(OnRecordListener.OnVideoRecordListener onRecordListener) {
        mOnRecordListener = onRecordListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
    }

    /**
     * 初始化摄像头
     */
    public void prepare() {
        initCamera();
    }

    /**
     * 预览采集画面
     */
    public void startPreview() {

        if (mCamera == null) {
            return;
        }
        mPrepared = true;

        // Without a surface yet only the flag is set, and surfaceCreated starts the preview later.
        if (mSurfaceHolder != null) {
            try {
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.startPreview();
            } catch (IOException ex) {
                ex.printStackTrace();
                // A failed preview attach clears mPrepared through stopPreview, so recording
                // cannot start.
                stopPreview();
            }
        }
    }

    /**
     * 停止预览采集画面
     */
    public void stopPreview() {
        // Requires prepare() to have opened the camera.
        mPrepared = false;
        mCamera.stopPreview();
    }

    /**
     * 开始录制
     */
    public boolean startRecord() {
        if (!mPrepared) {
            return false;
        }

        if (mOutputPath == null || mOutputPath.isEmpty()) {
            return false;
        }

        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        // 配置
        mCamera.unlock();
        mRecorder.setCamera(mCamera);
        mRecorder.setOrientationHint(mOrientation); // 旋转

        mRecorder.setMaxDuration(mMaxTime * 1000);
        // The sources are set before setProfile, which applies the output format and encoders of
        // the chosen profile.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        // 设置输出格式
        if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P)) {
            mRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_720P));
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P)) {
            mRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
        } else if (CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW)) {
            mRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
        }

        // Needs the surface from the callback, so startRecord must come after surfaceCreated.
        mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());

        // 输出路径
        File outputDir = new File(mOutputPath);
        if (!(outputDir.exists())) {
            outputDir.mkdirs();
        }
        long time = System.currentTimeMillis();
        mRecordFile = new File(outputDir, time + ".mp4");
        mThumbFile = new File(outputDir, time + ".jpg");
        if (mRecordFile.exists()) {
            mRecordFile.delete();
        }
        if (mThumbFile.exists()) {
            mThumbFile.delete();
        }
        mRecorder.setOutputFile(mRecordFile.getAbsolutePath());

        mRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                // This is the same info code that AudioRecorder treats as reaching the maximum
                // duration, and it ends the take through stopRecord.
                if (what == 800) {
                    stopRecord();
                }
            }
        });

        mRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                if (mOnRecordListener != null) {
                    mOnRecordListener.onError("录制出错");
                }
            }
        });

        // The method returns true even when prepare or start throws; such a failure resets the
        // recorder, relocks the camera and goes to onError instead.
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
            mCamera.lock();
            if (mOnRecordListener != null) {
                mOnRecordListener.onError(e.getMessage());
            }
        }
        return true;
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        try {
            // When stop throws, the broken file is deleted and nulled, so saveThumb skips it and
            // the listener gets an empty video path.
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mRecordFile.delete();
            mRecordFile = null;
        }
        mRecorder.reset();
        // Locking gives the camera back to this class after MediaRecorder has used it.
        mCamera.lock();

        stopTimer();
        // Runs after stop so the file is complete, and it reads the file back synchronously on the
        // calling thread.
        saveThumb();
        mRecording = false;

        if (mOnRecordListener != null) {
            // Missing files become empty strings, and the thumbnail path is empty when no frame
            // could be saved.
            mOnRecordListener.onStopRecord(mRecordFile == null ? "" : mRecordFile.getAbsolutePath(),
                    mThumbFile == null ? "" : mThumbFile.exists() ?
                            mThumbFile.getAbsolutePath() : "");
        }
    }

    /**
     * 保存缩略图
     */
    private void saveThumb() {
        if (mRecordFile != null) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            if (mRecordFile.exists()) {
                media.setDataSource(mRecordFile.getAbsolutePath());
                // getFrameAtTime() with no time returns a representative frame, which is written
                // to mThumbFile as JPEG at quality 90.
                Bitmap bitmap = media.getFrameAtTime();

                if (null != bitmap) {
                    FileOutputStream os = null;
                    try {
                        os = new FileOutputStream(mThumbFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed whether or not compressing succeeded.
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 时间计数
     */
    private void startTimer() {
        // Adds 10 ms per tick on the Timer thread; with maxTime 60, progress runs from 10 to 60000
        // ms and stops reporting past 60000.
        int space = 10;
        mTimeCount = 0;
        mTimer = new Timer();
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
     * 设置预览画面控件
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        // A null holder is ignored, and the holder is stored only from surfaceCreated or
        // surfaceChanged, so the preview waits for the surface.
        if (surfaceHolder != null) {
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
            surfaceHolder.setKeepScreenOn(true);
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    mSurfaceHolder = holder;
                    // Lets a preview requested before the surface existed start as soon as the
                    // surface exists.
                    if (mPrepared) {
                        startPreview();
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                           int height) {
                    mSurfaceHolder = holder;
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                }
            });
        }
    }

    /**
     * 设置最大时长  单位：秒
     */
    public void setMaxTime(int maxTime) {
        this.mMaxTime = maxTime;
    }

    /**
     * 设置预览旋转角度
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
    }

    /**
     * 设置使用前置/后置摄像头
     */
    public void setCameraFacing(int cameraFacing) {
        // Only records the new facing; the open camera is not switched. The stop/start here
        // restarts the current preview, and prepare() must run again to open the other camera.
        if (cameraFacing != mCameraFacing) {
            mCameraFacing = cameraFacing;
            if (mPrepared) {
                mCamera.stopPreview();
                mCamera.startPreview();
            }
        }
    }

    /**
     * 设置输出路径
     */
    public void setOutputFile(String outputPath) {
        this.mOutputPath = outputPath;
    }

    private void initCamera() {
        // Reopening releases any camera held from an earlier prepare.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        // With exactly two cameras, mCameraFacing picks one by id; otherwise the default camera
        // opens.
        if (Camera.getNumberOfCameras() == 2) {
            //有前后摄像头的情况下
            mCamera = Camera.open(mCameraFacing);
        } else {
            //打开默认摄像头
            mCamera = Camera.open();
        }

        //配置参数
        Camera.Parameters mParameters = mCamera.getParameters();
        List<String> modes = mParameters.getSupportedFocusModes();//获取对焦模式
        /* 选择对焦模式 */
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        mCamera.setParameters(mParameters);
        mCamera.setDisplayOrientation(mOrientation);
    }

    /**
     * 打开/关闭闪光灯
     */
    public void toggleFlashMode() {

        if (mCamera != null) {
            Camera.Parameters parameter = mCamera.getParameters();
            if (parameter == null) {
                return;
            }
            try {
                String flashMode = parameter.getFlashMode();
                // An empty or off mode switches to torch, and any other mode switches off; if
                // setParameters rejects the mode, the stack trace is only printed.
                if (TextUtils.isEmpty(flashMode) || Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
                    parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                mCamera.setParameters(parameter);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 删除已录制的文件
     */
    public void cancel() {
        // Deletes both the video and the thumbnail of the last take and forgets them.
        if (mRecordFile != null && mRecordFile.exists()) {
            mRecordFile.delete();
        }
        if (mThumbFile != null && mThumbFile.exists()) {
            mThumbFile.delete();
        }
        mRecordFile = null;
        mThumbFile = null;
    }

    /**
     * 释放占用的资源
     */
    public void release() {
        // Frees the recorder and the camera held by this object.
        if (mRecorder != null) {
            mRecorder.release();
        }
        if (mCamera != null) {
            mCamera.release();
        }
    }
}
