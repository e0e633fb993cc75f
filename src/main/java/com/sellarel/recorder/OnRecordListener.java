package com.sellarel.recorder;

/**
 * Holder for the video and audio recording callback interfaces.
 */
public class OnRecordListener {

    /**
     * 视频录制回调
     */
    public interface OnVideoRecordListener {
        /**
         * 开始录制
         */
        void onStartRecord();

        /**
         * 停止录制
         *
         * @param recordPath 视频
         * @param thumbPath  缩略图
         */
        void onStopRecord(String recordPath, String thumbPath);

        /**
         * 出错
         */
        void onError(String msg);
    }

    /**
     * 音频录制回调
     */
    public interface OnAudioRecordListener {
        /**
         * 开始录制
         */
        void onStartRecord();

        /**
         * 停止录制
         *
         * @param recordPath 音频
         * @param second     时长/s
         */
        void onStopRecord(String recordPath, int second);

        /**
         * 出错
         */
        void onError(String msg);
    }
}
