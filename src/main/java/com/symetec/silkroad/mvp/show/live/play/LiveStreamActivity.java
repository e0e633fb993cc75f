/*
 * Runs the broadcaster's side of a live stream. On creation it prepares the camera preview and the
 * chat and viewer lists. The user enters a title (up to 15 characters) and an introduction (up to
 * 100), and once camera and microphone access are granted, the presenter is asked to open a live
 * room. When liveStart reports success, the returned publish host goes into the streaming profile
 * and pushing begins; the set-up panel is swapped for the timer, viewer count and close button.
 * Chat lines, system events, gifts and hearts arrive through the view callbacks, and closing
 * passes through a dialog whose confirm stops streaming and asks the presenter to leave, after
 * which leave finishes the activity.
 */
package com.symetec.silkroad.mvp.show.live.play;

import android.Manifest;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.adapter.LiveAdapter;
import com.symetec.silkroad.data.adapter.LiveChatProvider;
import com.symetec.silkroad.data.adapter.LiveGiftProvider;
import com.symetec.silkroad.data.adapter.LiveSystemMsgProvider;
import com.symetec.silkroad.data.adapter.SpectatorProvider;
import com.symetec.silkroad.data.entity.Share;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.live.LiveChatMsg;
import com.symetec.silkroad.data.entity.live.LiveGift;
import com.symetec.silkroad.data.entity.live.LiveMessage;
import com.symetec.silkroad.data.entity.live.LiveRoomInfo;
import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.symetec.silkroad.data.entity.live.LiveSystemMsg;
import com.symetec.silkroad.util.ShareUtil;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.animation.HeartLayout;
import com.symetec.silkroad.widget.dialog.CustomDialog;
import com.sellarel.fdroid.utils.L;
import com.sellarel.fdroid.utils.T;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.net.URISyntaxException;
import java.util.List;

import me.drakeet.multitype.Items;

import rx.functions.Action1;

/**
 * 开始直播
 */
public class LiveStreamActivity extends BaseActivity<LiveStreamContract.View, LiveStreamContract.Presenter> implements StreamingStateChangedListener, LiveStreamContract.View, StreamingSessionListener, TextView.OnEditorActionListener, CustomDialog.OnConfirmListener {
    @BindView(R.id.surfaceView)
    GLSurfaceView mSurfaceView;
    /**
     * Created in initLive and used by every streaming call; onResume, onPause and onDestroy drive
     * its resume, pause and destroy.
     */
    private MediaStreamingManager mMediaStreamingManager;
    /**
     * Prepared without a publish URL in initLive; liveStart fills in the URL and hands the profile
     * back to the manager.
     */
    private StreamingProfile mProfile;
    @BindView(R.id.frameLayout)
    AspectFrameLayout mFrameLayout;
    @BindView(R.id.start_live)
    Button start_live;
    @BindView(R.id.title_content)
    EditText title_content;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.length1)
    TextView length1;
    @BindView(R.id.text_length)
    TextView text_length;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.userIcon)
    ImageView userIcon;
    @BindView(R.id.duration)
    Chronometer duration;
    @BindView(R.id.spectator_count)
    TextView spectator_count;
    @BindView(R.id.rv_spectator)
    RecyclerView rv_spectator;
    @BindView(R.id.chat_room)
    RecyclerView chat_room;   //聊天室
    @BindView(R.id.input_text)
    EditText input_text;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.img_hand)
    ImageView img_hand;
    @BindView(R.id.edit_title)
    TextView t_title;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.view_content)
    View view_content;
    @BindView(R.id.heart_view)
    HeartLayout heart_view;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.close)
    ImageView close;

    /**
     * Last title and introduction text that were within their length limits; startLive reads
     * these, not the EditTexts, so text typed past a limit is not what gets sent.
     */
    String str1, str2;

    /**
     * One dialog serves both the close confirmation and the connection-lost notice, and in both
     * cases its buttons lead to onConfirm and onClose.
     */
    CustomDialog customDialog;

    CameraStreamingSetting setting;

    LiveStreamInfo liveStreamInfo;
    /**
     * isOk becomes true only after liveStart has started pushing, so a later READY state restarts
     * the stream only for an open room; isBack makes back ask for confirmation while live.
     */
    boolean isOk, isBack;

    /**
     * Created on the first share and reused, so onResume can reach its upload dialog.
     */
    ShareUtil shareUtil;

    @OnClick(R.id.start_live)
    void start_live() {
        // Camera and microphone are both needed before a room is opened.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The emitted value is true only when every requested permission is
                        // granted; otherwise nothing happens and no message is shown.
                        if (aBoolean) {
                            startLive();
                        }
                    }
                });
    }

    @OnClick(R.id.send)
    void sendMsg() {
        sendMessage();
    }

    private void sendMessage() {
        String messagae = input_text.getText().toString();
        // An empty message shows a prompt and is not sent to the presenter.
        if (StringUtils.isEmpty(messagae)) {
            T.showS(this, "请输入");
        } else {
            mPresenter.sendMessage(messagae);
        }
    }

    @OnClick(R.id.share)
    void share() {
        // liveStreamInfo is only set by a successful liveStart, so sharing does nothing before the
        // live begins or when the server sent no share data.
        if (liveStreamInfo != null) {
            Share share = liveStreamInfo.share;
            if (share != null) {
                closeInput();
                if (shareUtil == null) {
                    shareUtil = new ShareUtil();
                }
                shareUtil.share(this, share.title, share.content, share.picUrl, share.url);

            }
        }
    }

    @OnClick(R.id.ignoreClick)
    void ignoreClick() {

    }

    /**
     * 切换前后摄像头
     */
    @OnClick(R.id.switch_cam)
    void switchCamera() {
        mMediaStreamingManager.switchCamera();
    }

    @OnClick(R.id.back)
    void back() {
        // The back icon leaves immediately; it is hidden once the live starts, so it is only used
        // during set-up.
        finish();
    }

    @OnClick(R.id.close)
    void close() {
        // Routed through onBackPressed so that, while live, closing asks for confirmation instead
        // of finishing.
        onBackPressed();
    }

    @OnClick(R.id.heart)
    void heart() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView so the layout is
        // built for the fullscreen window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_stream);
        initView();
    }

    @Override
    protected LiveStreamContract.Presenter initPresenter() {
        return new LiveStreamPresenter();
    }

    private void initView() {
        typeface(userName, duration, spectator_count,
                input_text, send, t_title, title_content, length1, introduction, et_content, text_length, start_live);
        // Shows a send key on the keyboard; the action is handled in onEditorAction.
        input_text.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input_text.setOnEditorActionListener(this);
        // initLive runs first because it creates the dialog and streaming manager that later
        // callbacks use.
        initLive();
        start();
        initChatRoom();
        initSpectator();
    }

    private void initLive() {
        // Its confirm and close buttons call back into this activity through onConfirm and
        // onClose.
        customDialog = new CustomDialog(this, R.style.CustomProgressDialog);
        customDialog.setOnConfirmListener(this);
        mFrameLayout.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        //创建MediaStreamingManager对象时，需指定编码类型
        mMediaStreamingManager = new MediaStreamingManager(this, mFrameLayout, mSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);
        mMediaStreamingManager.setStreamingSessionListener(this);
        mMediaStreamingManager.setStreamingStateListener(this);
        mMediaStreamingManager.setNativeLoggingEnabled(false);
        //环境设置
        setting = new CameraStreamingSetting();
        //使用后置摄像头
        setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK)
                //不使用自带美颜
                .setBuiltInFaceBeautyEnabled(false)
                //聚焦模式
                .setContinuousFocusModeEnabled(true)
                //美颜设置
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.8f))
                //滤镜设置
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
                //摄像头预览尺寸大小
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                //摄像头预览的宽高比设置
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);
        //上传直播质量设置,开始推流设置
        mProfile = new StreamingProfile();
        //视频质量设置
        mProfile.setVideoQuality(22)
                //音频质量设置
                .setAudioQuality(21)
                //编码尺寸级别
                .setEncodingSizeLevel(3)
                //质量优先
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                //启用自适应码率算法
                .setAdaptiveBitrateEnable(true);
        // prepare begins camera set-up; the library then reports PREPARING and READY through
        // onStateChanged.
        mMediaStreamingManager.prepare(setting, mProfile);
    }

    LiveAdapter adapter;
    LiveAdapter spectatorAdapter;

    private void initChatRoom() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short chat list pinned to the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        chat_room.setLayoutManager(layoutManager);
        adapter = new LiveAdapter();
        adapter.register(LiveChatMsg.class, new LiveChatProvider());
        adapter.register(LiveGift.class, new LiveGiftProvider());
        adapter.register(LiveSystemMsg.class, new LiveSystemMsgProvider());
        chat_room.setAdapter(adapter);
    }

    private void initSpectator() {
        // A single horizontal row, reversed so viewer avatars are laid out from the end side.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        layoutManager.setReverseLayout(true);
        rv_spectator.setLayoutManager(layoutManager);
        spectatorAdapter = new LiveAdapter();
        spectatorAdapter.register(User.class, new SpectatorProvider());
        rv_spectator.setAdapter(spectatorAdapter);
    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        switch (streamingState) {
            case PREPARING:
                L.d("taopu", "PREPARING");
                break;
            case READY:
                // READY can arrive before a room exists or again after a resume; streaming starts
                // only when isOk shows liveStart already succeeded, and it runs on a new thread
                // rather than inside the callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (mMediaStreamingManager != null&&isOk) {
                            mMediaStreamingManager.startStreaming();
                        }
                    }
                }).start();
                break;
            case CONNECTING:
                L.d("taopu", "CONNECTING");
                break;
            case STREAMING:
                L.d("taopu", "STREAMING");
                break;
            case SHUTDOWN:
                L.d("taopu", "SHUTDOWN");
                break;
            case IOERROR:
                L.d("taopu", "IOERROR");
                L.d("taopu", streamingState.name());
                // The dialog is shown through runOnUiThread because it touches views from within
                // this state callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        connectError();
                    }
                });

                break;
            case OPEN_CAMERA_FAIL:
                L.d("taopu", "OPEN_CAMERA_FAIL");
                // The toast is posted to the main thread for the same reason.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        T.showS(getApplicationContext(), "打开相机异常");
                    }
                });
                break;
            case DISCONNECTED:
                L.d("taopu", "DISCONNECTED");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onRecordAudioFailedHandled(int err) {
        // When audio recording fails, encoding switches to video only and streaming restarts;
        // returning true reports the failure as handled.
        mMediaStreamingManager.updateEncodingType(AVCodecType.SW_VIDEO_CODEC);
        mMediaStreamingManager.startStreaming();
        return true;
    }

    @Override
    public boolean onRestartStreamingHandled(int err) {
        // The result of restarting is passed back as whether the restart was handled.
        return mMediaStreamingManager.startStreaming();
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a share can leave its upload dialog open, so it is closed here.
        if (shareUtil != null && shareUtil.uploadDialog != null && shareUtil.uploadDialog.isShowing()) {
            shareUtil.uploadDialog.dismiss();
        }
        // The manager can be null if onCreate did not finish; otherwise pushing and the microphone
        // are restarted to match onPause.
        if (mMediaStreamingManager != null) {
            //恢复直播推流
            mMediaStreamingManager.resume();
            //开始麦克风录音
            mMediaStreamingManager.startMicrophoneRecording();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停直播推流
        mMediaStreamingManager.pause();
        //停止麦克风录音
        mMediaStreamingManager.stopMicrophoneRecording();
    }

    @Override
    public void onBackPressed() {
        // While live, back opens the confirmation dialog and onConfirm does the actual stop and
        // leave; before the live, or after connectError clears the flag, back behaves normally.
        if (isBack) {
            customDialog.show();
            customDialog.setContent("确认关闭直播吗？", "取消", "确定");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaStreamingManager != null) {

            mMediaStreamingManager.destroy();
        }
    }

    @Override
    public void updateLiveRoomInfo(boolean success, LiveRoomInfo liveRoomInfo, String errorMsg) {
        if (success) {
            // The count is shown with a fixed suffix, so for example 12 viewers reads "12"
            // followed by that suffix.
            spectator_count.setText(liveRoomInfo.viewerCount + "观众");
            if (liveRoomInfo.anchor != null) {
                userName.setText(liveRoomInfo.anchor.nickname);
                Glide.with(this).load(liveRoomInfo.anchor.avatarUrl).into(userIcon);
            }
            // Replaces the whole viewer list with the server's latest list instead of merging.
            spectatorAdapter.setItems(new Items(liveRoomInfo.viewer));
        } else {
            T.showS(this, errorMsg);
        }
    }

    @Override
    public void sendMessage(boolean success, String errorMsg) {
        if (success) {
            // Input is cleared only on success, so a failed message stays in the box for another
            // try.
            input_text.setText("");
        } else {
            T.showS(this, errorMsg);
        }
    }

    @Override
    public void receiveMessage(LiveMessage liveMessage) {
        adapter.addContent(new LiveChatMsg(liveMessage.nickname, liveMessage.content));
        // Scrolls to the newest entry; with 5 items that is position 4.
        chat_room.scrollToPosition(adapter.getItems().size() - 1);
    }

    @Override
    public void liveStart(boolean success, LiveStreamInfo liveStreamInfo, String errorMsg) {
        if (success) {
            // From here on, back and close ask for confirmation.
            isBack = true;
            this.liveStreamInfo = liveStreamInfo;
            // The clock counts from the start of the live, so the whole minutes since the base
            // are 0 and the format reads "00:" followed by the chronometer's own text.
            duration.setBase(SystemClock.elapsedRealtime());
            int minutes = (int) ((SystemClock.elapsedRealtime() - duration.getBase()) / 1000L / 60L);
            duration.setFormat("0" + String.valueOf(minutes) + ":%s");
            duration.start();
            // Hides the set-up controls and shows the timer, viewer count and close button.
            back.setVisibility(View.GONE);
            view_content.setVisibility(View.GONE);
            duration.setVisibility(View.VISIBLE);
            spectator_count.setVisibility(View.VISIBLE);
            close.setVisibility(View.VISIBLE);

            try {
                //开始直播
                mProfile.setPublishUrl(liveStreamInfo.publishRtmpHost);
                mMediaStreamingManager.setStreamingProfile(mProfile);
                mMediaStreamingManager.startStreaming();
                isOk = true;
            } catch (URISyntaxException e) {
                e.printStackTrace();
                T.showS(this, "错误：" + e.getMessage());
            }
        } else {
            T.showS(this, errorMsg);
        }
    }

    @Override
    public void receiveEvent(String name, int type) {
        LiveSystemMsg liveMessage = null;
        // Type 1 builds an arrival message and falls through into case 2, which adds it if one was
        // built and scrolls; type 2 alone only scrolls, and other types do nothing.
        switch (type) {
            case 1:
                liveMessage = new LiveSystemMsg(name, "来了");
            case 2:
                if (liveMessage != null) {
                    adapter.addContent(liveMessage);
                }
                chat_room.scrollToPosition(adapter.getItems().size() - 1);
                break;
        }
    }

    @Override
    public void receiveGift(String name, String type) {
        LiveGift liveGift = null;
        // Gift codes 0 to 7 map to a gift name; any other code leaves liveGift null and nothing
        // is added to the chat list. A non-numeric type string is ignored.
        int code;
        try {
            code = Integer.parseInt(type);
        } catch (NumberFormatException e) {
            return;
        }
        switch (code) {
            case 0:
                liveGift = new LiveGift(name, "棒棒糖");
                break;
            case 1:
                liveGift = new LiveGift(name, "蛋糕");
                break;
            case 2:
                liveGift = new LiveGift(name, "饮料");
                break;
            case 3:
                liveGift = new LiveGift(name, "冰淇淋");
                break;
            case 4:
                liveGift = new LiveGift(name, "慕斯");
                break;
            case 5:
                liveGift = new LiveGift(name, "马卡龙");
                break;
            case 6:
                liveGift = new LiveGift(name, "巧克力");
                break;
            case 7:
                liveGift = new LiveGift(name, "苏打水");
                break;

        }
        // Codes outside 0 to 7 end here, with no entry added and no scroll.
        if (liveGift == null) {
            return;
        }
        adapter.addContent(liveGift);
        chat_room.scrollToPosition(adapter.getItems().size() - 1);
    }

    @Override
    public void receiverHeart(int color) {
        // The colour from the event is passed on to the floating heart animation.
        heart_view.addHeart(color);
    }

    @Override
    public void leave(boolean success) {
        // The activity finishes even when leaving failed; only a toast marks the failure.
        if (!success) {
            T.showS(this, "直播结束出错");
        }
        // Called after onConfirm's leave request, so the dialog that started it is closed before
        // finishing.
        customDialog.dismiss();
        finish();
    }

    private void connectError() {
        // Clearing isBack makes a later back press exit directly; the dialog's exit button still
        // runs onConfirm to stop and leave.
        isBack = false;
        customDialog.show();
        customDialog.setContent("网络连接已中断", "取消", "退出");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Send, Done or an Enter key-down all send. Returning true consumes every editor action,
        // so the keyboard is not closed by this listener.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {

            //处理事件
            sendMessage();
        }
        return true;
    }

    private void start() {
        title_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Past 15 characters only a toast appears; str1 keeps its last accepted value, so
                // a 16th character is neither counted nor used by startLive.
                if (editable.length() > 15) {
                    T.showS(LiveStreamActivity.this, "长度过大");
                } else {
                    str1 = editable.toString();
                    // For example, 9 accepted characters shows "9/ 15".
                    length1.setText(str1.length() + "/ 15");
                }

            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the title, with a limit of 100: text past 100 leaves str2 and the
                // counter unchanged.
                if (editable.length() > 100) {
                    T.showS(LiveStreamActivity.this, "长度过大");
                } else {
                    str2 = editable.toString();
                    text_length.setText(str2.length() + "/ 100");
                }
            }

        });
    }

    @Override
    public void onConfirm() {
        // Streaming stops before the presenter is asked to leave; the presenter's answer arrives
        // in leave, which closes the dialog and finishes.
        mMediaStreamingManager.stopStreaming();
        mPresenter.leave();
    }

    @Override
    public void onClose() {
        // Cancel just closes the dialog and leaves the stream as it is.
        if (customDialog.isShowing()) {
            customDialog.dismiss();
        }
    }

    private void startLive() {
        // str1 and str2 stay null until text is typed, and the checks show the title prompt first,
        // then the introduction prompt, before any request is made.
        if (StringUtils.isEmpty(str1)) {
            T.showS(this, "请输入标题");
        } else if (StringUtils.isEmpty(str2)) {
            T.showS(this, "请输入直播介绍");
        } else {
            mPresenter.liveStart(str1, str2);
        }
    }
}
