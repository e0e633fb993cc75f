/*
 * A bottom dialog that records one audio clip, capped at 60 by setMaxTime, and hands the result to
 * an OnRecord listener. initView creates and prepares the AudioRecorder and registers the dialog
 * as its listener for progress, start/stop and errors, and as the gesture listener of the record
 * button. A tap on the button toggles recording through onClick(). The recorder callbacks drive
 * the UI: onProgress stores the latest value in time and posts message 1 so the handler moves the
 * button, and onStopRecord keeps path and duration and swaps the button for the delete/submit row.
 * Submitting sets flag, which onDestroy reads to decide whether to call cancel() after release().
 */
package com.symetec.silkroad.widget.dialog;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.module.file.FileManager;
import com.symetec.silkroad.widget.RecordedButton;
import com.sellarel.fdroid.utils.T;
import com.sellarel.recorder.AudioRecorder;
import com.sellarel.recorder.OnProgressListener;
import com.sellarel.recorder.OnRecordListener;

public class RecordDialog extends BottomMatchDialog implements View.OnClickListener, OnRecordListener.OnAudioRecordListener, OnProgressListener, RecordedButton.OnGestureListener {
    TextView status, choose_path;
    RecordedButton recordedButton;
    /**
     * Set only by onStopRecord and reset to null by delete, so submit passes null if no recording
     * has finished.
     */
    String path = null;//文件路径
    LinearLayout audio_status;
    AudioRecorder audioRecorder;
    /**
     * Becomes true once submit has delivered the clip to a listener. initView resets it to false.
     */
    boolean flag;
    /**
     * Latest progress from onProgress. It is read only when the handler runs, not when the message
     * is posted.
     */
    int time;
    int duration;//时长
    /**
     * Created with no explicit Looper, so it is bound to the thread that constructs the dialog,
     * and setProgress runs there whichever thread calls onProgress.
     */
    private Handler myHandler = new Handler() {
        //接收到消息后处理
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Reads time at delivery. If another onProgress arrives within the 100 ms
                    // delay, both messages show the newer value.
                    recordedButton.setProgress(time);
                    break;
            }
        }
    };
    /**
     * Optional. Submit and choose_path do nothing while it is null.
     */
    OnRecord record;

    @Override
    public int layout() {
        return R.layout.record_dailog;
    }

    /**
     * onChoose serves the choose_path text, and onSubmit receives the finished clip's path and
     * duration.
     */
    public interface OnRecord {
        void onChoose();

        void onSubmit(String path, int duration);
    }

    public void setRecord(OnRecord record) {
        this.record = record;
    }

    @Override
    public void initView(View view) {
        flag = false;
        ImageView close = ButterKnife.findById(view, R.id.close);
        status = ButterKnife.findById(view, R.id.status);
        recordedButton = ButterKnife.findById(view, R.id.record_status);
        ImageView delete = ButterKnife.findById(view, R.id.delete);
        ImageView submit = ButterKnife.findById(view, R.id.submit);
        choose_path = ButterKnife.findById(view, R.id.choose_path);
        BaseActivity.typeface(status, choose_path);
        audio_status = ButterKnife.findById(view, R.id.audio_status);
        close.setOnClickListener(this);
        delete.setOnClickListener(this);
        submit.setOnClickListener(this);
        choose_path.setOnClickListener(this);
        // 第一步：new
        audioRecorder = new AudioRecorder();
        //设置各种参数
        audioRecorder.setOutputFile(FileManager.getDirectory(2).getAbsolutePath()); // 路径
        // 设置进度监听器
        audioRecorder.setOnProgressListener(this);
        audioRecorder.setOnRecordListener(this);
        // The recorder is told 60, while the button's maximum below is 60 * 1000 = 60000. Progress
        // values reach the button unchanged.
        audioRecorder.setMaxTime(60);
        // 第二步：prepare
        audioRecorder.prepare();
        recordedButton.setMax(60 * 1000);
        recordedButton.setOnGestureListener(this);
        // With long touch off, a plain tap reaching onClick() toggles recording. onLongClick,
        // onLift and onOver stay empty.
        recordedButton.setResponseLongTouch(false);
    }

    /**
     * 开始录制
     */
    @Override
    public void onStartRecord() {
        Log.d("nodawang", "开始录制");
        status.setText("点击停止录音");
        // Choosing an existing file is hidden during recording and is shown again only by delete.
        choose_path.setVisibility(View.GONE);
    }

    /**
     * 结束录制
     */
    @Override
    public void onStopRecord(String path, int duration) {
        Log.d("nodawang", "停止录制:" + path);
        status.setText("录音完毕");
        this.path = path;
        this.duration = duration;
        audio_status.setVisibility(View.VISIBLE);
        // Hiding the button blocks further start/stop taps until delete makes it visible again.
        recordedButton.setVisibility(View.GONE);
    }

    @Override
    public void onError(String error) {
        T.showS(getContext(), error);
    }

    @Override
    public void onProgress(int max, int progress) {
        time = progress;
        // Every progress callback posts its own message, each delayed 100 ms.
        myHandler.sendEmptyMessageDelayed(1, 100);
    }

    @Override
    public void onLongClick() {

    }

    @Override
    public void onClick() {
        // The same tap starts recording when idle and stops it when running.
        if (!audioRecorder.isRecording()) {
            // 第三步：start
            audioRecorder.startRecord();
        } else {
            // 第四步：stop
            audioRecorder.stopRecord();
        }
    }

    @Override
    public void onLift() {

    }

    @Override
    public void onOver() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 第五步：release
        audioRecorder.release();
        // Runs after release(), and only when no submit reached a listener.
        if (!flag)
            audioRecorder.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.delete:
                // Returns the dialog to its initial state: recording dropped, button reset to zero
                // and shown, result row hidden, and choose_path restored.
                audioRecorder.cancel();
                recordedButton.closeButton();
                recordedButton.setProgress(0f);
                status.setText("点击开始录音");
                audio_status.setVisibility(View.GONE);
                recordedButton.setVisibility(View.VISIBLE);
                choose_path.setVisibility(View.VISIBLE);
                path = null;
                break;
            case R.id.submit:
                // With no listener, submit does nothing and flag stays false.
                if (record != null) {
                    record.onSubmit(path, duration);
                    flag = true;
                }
                break;
            case R.id.choose_path:
                if (record != null)
                    record.onChoose();
                break;
        }
    }
}
