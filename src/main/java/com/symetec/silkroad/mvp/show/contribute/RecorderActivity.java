/*
 * Records a landscape video, or lets the user pick an existing mp4, and returns the chosen file to
 * the caller as the activity result. init() sets up a VideoRecorder on the surface and wires the
 * RecordedButton. A tap toggles recording, and the recorder's callbacks switch the screen between
 * the record button and an edit panel. onProgress feeds a Handler that draws the button's
 * progress. Submitting or picking finishes with RESULT_OK and the extras path and thumbFilePath,
 * and onDestroy releases the recorder.
 */
package com.symetec.silkroad.mvp.show.contribute;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.module.file.FileManager;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.RecordedButton;
import com.sellarel.fdroid.utils.FilePicker;
import com.sellarel.fdroid.utils.T;
import com.sellarel.recorder.OnProgressListener;
import com.sellarel.recorder.OnRecordListener;
import com.sellarel.recorder.VideoRecorder;

public class RecorderActivity extends Activity implements RecordedButton.OnGestureListener,View.OnClickListener, OnRecordListener.OnVideoRecordListener,OnProgressListener {

    SurfaceView surfaceView;
    RecordedButton button;
    LinearLayout video_edit;
    /**
     * Latest progress value from onProgress, read by the handler when it redraws the button.
     */
    int time;
    private static final int HANDLER_RECORD=200;
   @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case HANDLER_RECORD:
                    button.setProgress(time);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen and landscape are set before setContentView, so the layout is inflated into
        // the final window.
        Window window=getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN  ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        init();
    }

    private void init() {
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        button = (RecordedButton) findViewById(R.id.start);
        video_edit=(LinearLayout)findViewById(R.id.video_edit);
        button.setResponseLongTouch(false);
        videoRecorder = new VideoRecorder();
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        choose_path=(TextView)findViewById(R.id.choose_path);
        close =(TextView)findViewById(R.id.close);
        close.setOnClickListener(this);
        choose_path.setOnClickListener(this);
        BaseActivity.typeface(close,choose_path);
        videoRecorder.setOutputFile(FileManager.getDirectory(3).getAbsolutePath());
        videoRecorder.setSurfaceHolder(surfaceView.getHolder());
        // The recorder's limit is 60, while the button's maximum is 60 * 1000 = 60000; progress
        // values from onProgress are drawn against that 60000 scale.
        videoRecorder.setMaxTime(60);
        videoRecorder.setOrientation(0);
        button.setOnGestureListener(this);
        button.setMax(60 * 1000);
        videoRecorder.setOnRecordListener(this);
        videoRecorder.setOnProgressListener(this);
        // prepare() is called last, once the output file, surface, limits and listeners are all
        // set.
        videoRecorder.prepare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview follows the visible lifetime: it starts in onResume and stops in onPause.
        videoRecorder.startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoRecorder.stopPreview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoRecorder.release();
        // discard the recording unless it was submitted
        if (!flag){
            videoRecorder.cancel();
        }
    }
    private VideoRecorder videoRecorder;
    @Override
    public void onLongClick() {
    }

    @Override
    public void onClick() {
        // A tap toggles recording. When recording starts, a first HANDLER_RECORD message is queued
        // 100 ms later to draw the progress.
        if (!videoRecorder.isRecording()) {
            videoRecorder.startRecord();
            myHandler.sendEmptyMessageDelayed(HANDLER_RECORD,100);
        } else {
            videoRecorder.stopRecord();

        }
    }

    @Override
    public void onLift() {
    }

    @Override
    public void onOver() {
    }
        TextView choose_path,close;
        private FilePicker filePicker;
    @Override
    public void onClick(View view) {
        // Back returns to recording mode: the button's progress resets to 0, the record button and
        // the close and pick controls show again, and the edit panel hides. The old videoPath
        // stays until the next onStopRecord overwrites it.
        switch (view.getId()){
            case  R.id.back:
                button.closeButton();
                button.setProgress(0);
                button.setVisibility(View.VISIBLE);
                video_edit.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                choose_path.setVisibility(View.VISIBLE);
                break;
            case  R.id.choose_path:
                 filePicker = new FilePicker();
                // Request code 20 must match the check in onActivityResult.
                filePicker.startPick(RecorderActivity.this, "video/mp4", 20);
                break;
            case  R.id.close:
                onBackPressed();
                break;
            case  R.id.submit:
                // Setting flag keeps onDestroy from cancelling the recording that is handed back
                // here.
                flag=true;
                    setResult(RESULT_OK, new Intent().putExtra("path", videoPath).putExtra("thumbFilePath", thumbPath));
                    finish();
                break;
        }
    }
    boolean flag;
    @Override
    public void onStartRecord() {
        close.setVisibility(View.GONE);
        choose_path.setVisibility(View.GONE);
    }

       String  videoPath,thumbPath;

    @Override
    public void onStopRecord(String videoFilePath, String thumbFilePath) {
        button.setVisibility(View.GONE);
        video_edit.setVisibility(View.VISIBLE);
        videoPath=videoFilePath;
        thumbPath=thumbFilePath;
    }

    @Override
    public void onError(String msg) {
        T.showS(this, msg);
    }

    @Override
    public void onProgress(int max, int progress) {
        // Each call stores the value and posts a redraw 100 ms later. The message reads time when
        // it runs, so the button shows the latest progress rather than the value at posting.
        time = progress;
        myHandler.sendEmptyMessageDelayed(HANDLER_RECORD,100);
        Log.d("nodawang","进度："+progress+"/"+max);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 20 is handled. The picked file is returned at
        // once with an empty thumbnail path, skipping the edit panel, and an empty path leaves the
        // activity open.
        if (resultCode == RESULT_OK && requestCode == 20) {
            String path = filePicker.onActivityResult(requestCode, resultCode, data);
            if (!StringUtils.isEmpty(path)) {
                    setResult(RESULT_OK, new Intent().putExtra("path", path).putExtra("thumbFilePath", ""));
                    finish();
            }
        }
    }
}
