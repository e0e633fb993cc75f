/*
 * Plays the live stream named in the LiveInfo intent extra and runs the viewer's side of the room:
 * chat, join events, gifts, hearts, the viewer strip and sharing. onCreate closes the screen at
 * once when the extra is missing. Otherwise it asks the presenter to join, then builds the player,
 * the chat list and the viewer strip. Player callbacks control the connecting dialog and the
 * stopped overlay. The presenter pushes room updates and incoming messages into the chat adapter,
 * which scrolls to the newest row each time. Text, gifts and heart requests go out through the
 * presenter, whose replies clear the input or close the gift dialog.
 */
package com.symetec.silkroad.mvp.show.live.watch;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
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
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.data.entity.Share;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.data.entity.live.LiveChatMsg;
import com.symetec.silkroad.data.entity.live.LiveGift;
import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.symetec.silkroad.data.entity.live.LiveMessage;
import com.symetec.silkroad.data.entity.live.LiveRoomInfo;
import com.symetec.silkroad.data.entity.live.LiveSystemMsg;
import com.symetec.silkroad.util.ShareUtil;
import com.symetec.silkroad.util.StringUtils;
import com.symetec.silkroad.widget.animation.HeartLayout;
import com.symetec.silkroad.widget.dialog.ConnectLiveDialog;
import com.symetec.silkroad.widget.dialog.ErrorDialog;
import com.symetec.silkroad.widget.dialog.LiveGiftDialog;
import com.sellarel.fdroid.utils.L;
import com.sellarel.fdroid.utils.T;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;

public class LiveWatchActivity extends BaseActivity<LiveWatchContract.View, LiveWatchContract.Presenter> implements LiveWatchContract.View,
        PLMediaPlayer.OnPreparedListener, ConnectLiveDialog.OnDismissDialog, PLMediaPlayer.OnCompletionListener, PLMediaPlayer.OnVideoSizeChangedListener, PLMediaPlayer.OnErrorListener, LiveGiftDialog.OnSendGiftListener, TextView.OnEditorActionListener,ErrorDialog.Finish {

    // 用于直播环节
    ConnectLiveDialog dialog;
    @BindView(R.id.PLVideoView)
    PLVideoView mVideoView;
    @BindView(R.id.userName)
    TextView userName;//主播昵称
    @BindView(R.id.userIcon)
    ImageView userIcon;//主播头像
    @BindView(R.id.spectator_count)
    TextView spectator_count;//观众人数
    @BindView(R.id.rv_spectator)
    RecyclerView rv_spectator; //观众
    @BindView(R.id.chat_room)
    RecyclerView chat_room;//聊天室
    @BindView(R.id.input_text)
    EditText input_text;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.heart_view)
    HeartLayout heart_view;
    @BindView(R.id.img_hand)
    ImageView img_hand;

    @BindView(R.id.live_stop)
    View live_stop;
    @BindView(R.id.buffer)
    TextView buffer;
    @BindView(R.id.duration)
    TextView duration;

    /**
     * Chat adapter holding LiveChatMsg, LiveGift and LiveSystemMsg rows. Each append is followed
     * by a scroll to the last index so the newest row is visible.
     */
    LiveAdapter adapter;
    /**
     * A separate adapter for the viewer strip. Its User rows are replaced in full on each
     * successful room update.
     */
    LiveAdapter spectatorAdapter;
    LiveGiftDialog liveGiftDialog;
    ErrorDialog errorDialog;
    /**
     * Read from the intent in onCreate. Without it the activity finishes before any view setup.
     * initLive reads its liveUrl and share reads its share data.
     */
    LiveInfo mLiveInfo;
    /**
     * Created on the first share and kept, so onResume can close its uploadDialog.
     */
    ShareUtil shareUtil;

    @OnClick(R.id.heart)
    void heart() {
        // The value from mPresenter.heart() goes straight to addHeart, the same call receiverHeart
        // makes with a color from the presenter.
        heart_view.addHeart(mPresenter.heart());
    }

    @OnClick(R.id.close)
    void close() {
        onBackPressed();
    }


    @OnClick(R.id.live_shop)
    void liveShop() {
    }

    @OnClick(R.id.share)
    void share() {
        // Does nothing when the live info has no share data. Otherwise the keyboard is closed
        // before the share UI opens.
        Share share = mLiveInfo.share;
        if (share != null) {
             closeInput();
            if (shareUtil == null) {
                shareUtil = new ShareUtil();
            }
            shareUtil.share(this, share.title, share.content, share.picUrl, share.url);
        }
    }

    @OnClick(R.id.send)
    void sendMsg() {
        sendMessage();
    }

    @OnClick(R.id.gift)
    void gift() {
        // The gift dialog is built in initView. Its send callback is sendGift, and it closes only
        // when giveAGift reports success.
        liveGiftDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the video can fill the screen.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_watch);
        mLiveInfo = (LiveInfo) getIntent().getSerializableExtra("LiveInfo");
        // With no LiveInfo extra the screen closes before it joins the room or builds any view.
        if (mLiveInfo == null) {
            finish();
        } else {
            mPresenter.liveJoin();
            initView();
        }
    }

    private void initView() {
        BaseActivity.typeface(userName, spectator_count, input_text, send, buffer);
        liveGiftDialog = new LiveGiftDialog(this, R.style.CustomProgressDialog);
        liveGiftDialog.setOnSendGiftListener(this);
        // Turns the keyboard's action key into a send key, which onEditorAction handles.
        input_text.setImeOptions(EditorInfo.IME_ACTION_SEND);
        input_text.setOnEditorActionListener(this);
        initLive();
        initChatRoom();
        initSpectator();
    }

    private void initLive() {
        AVOptions options = new AVOptions();
        options.setInteger("mediacodec", 2); // 解码方式
        options.setInteger("timeout", 10 * 1000);// 设置网络连接超时时长，单位 ms
        options.setInteger("live-streaming", 1); //  1 为直播, 0 为点播
        options.setInteger("delay-optimization",  1); //  可以加快视频启播，但可能会出现鬼畜
        options.setInteger("start-on-prepared",  0); //  调用后将成为预览模式，可使用 pause 和 resume 方法进行播放和停止。
        mVideoView.setAVOptions(options);
        // Because start-on-prepared is 0, the video starts only when onPrepared calls start.
        mVideoView.setVideoPath(mLiveInfo.liveUrl);
        mVideoView.setBufferingIndicator(findViewById(R.id.progress));
        mVideoView.setDisplayAspectRatio(2); // VideoView 的显示比例模式
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnVideoSizeChangedListener(this);
        mVideoView.setOnErrorListener(this);

        // The connecting dialog stays up until the player is prepared or completes.
        dialog = ConnectLiveDialog.createDialog(this);
        dialog.setOnDismissDialog(this);
        dialog.show();
    }

    private void initChatRoom() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks chat rows from the bottom, so new messages sit next to the input.
        layoutManager.setStackFromEnd(true);
        chat_room.setLayoutManager(layoutManager);
        adapter = new LiveAdapter();
        adapter.register(LiveChatMsg.class, new LiveChatProvider());
        adapter.register(LiveGift.class, new LiveGiftProvider());
        adapter.register(LiveSystemMsg.class, new LiveSystemMsgProvider());
        chat_room.setAdapter(adapter);
    }


    private void initSpectator() {
        //水平布局
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        // With reverse layout, the single horizontal row fills from right to left.
        layoutManager.setReverseLayout(true);
        rv_spectator.setLayoutManager(layoutManager);
        spectatorAdapter = new LiveAdapter();
        spectatorAdapter.register(User.class, new SpectatorProvider());
        rv_spectator.setAdapter(spectatorAdapter);

    }

    /**
     * Text that StringUtils.isEmpty rejects only shows a 请输入 toast. Any other text goes to the
     * presenter, and the input is cleared later, in sendMessage(status, error).
     */
    private void sendMessage(){
        String message = input_text.getText().toString();
        if (StringUtils.isEmpty(message)) {
            T.showS(this , "请输入");
        } else {
                mPresenter.sendMessage(message);
        }
    }
    @Override
    protected LiveWatchContract.Presenter initPresenter() {
        return new LiveWatchPresenter();
    }

    @Override
    public void onPrepared(PLMediaPlayer plMediaPlayer) {
        // Removes the connecting dialog and the stopped overlay, then starts playback.
        dialog.dismiss();
        mVideoView.start();
        L.d("nodawang" , "onPrepared");
        live_stop.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }

    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        // Completion can arrive after onPrepared has already dismissed the dialog, so the dialog
        // is closed only if still showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Shows the stopped overlay, which stays visible until onPrepared hides it again.
        live_stop.setVisibility(View.VISIBLE);
        L.d("nodawang" , "onCompletion");
    }

    @Override
    public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int i, int i1, int i2, int i3) {

        L.d("nodawang" , "onVideoSizeChanged");
    }

    /**
     * Turns the listed player error codes into toasts. Any other code shows no toast but is still
     * logged, and the method always returns false.
     */
    @Override
    public boolean onError(PLMediaPlayer plMediaPlayer, int error) {
        switch (error) {
            case -875574520:
                T.showS(this, "播放资源不存在");
                break;
            case -541478725:
                T.showS(this, "空的播放列表");
                break;
            case -5:
                T.showS(this, "网络异常");
                break;
            case -11:
                T.showS(this, "与服务器连接断开");
                break;
            case -2003:
                T.showS(this, "硬解码失败");
                break;
            case -2:
                T.showS(this, "无效的URL");
                break;
            case -111:
                T.showS(this, "服务器拒绝连接");
                break;
            case -1:
                T.showS(this, "未知错误");
                break;
            case -825242872:
                T.showS(this, "未授权，播放一个禁播的流");
                break;
        }
        L.d("nodawang", "onError:" + error);

        return false;
    }

    @Override
    public void updateLiveRoomInfo(boolean status, LiveRoomInfo liveRoomInfo, String error) {
        // On success, shows the viewer count with the 观众 suffix (e.g. 12 becomes "12观众"), the
        // anchor's name and avatar when an anchor is present, and the new viewer list.
        if (status) {
            spectator_count.setText(liveRoomInfo.viewerCount + "观众");
            if (liveRoomInfo.anchor != null) {
                userName.setText(liveRoomInfo.anchor.nickname);
                Glide.with(this).load(liveRoomInfo.anchor.avatarUrl).into(userIcon);
            }
            spectatorAdapter.setItems(liveRoomInfo.viewer);
        } else {
            // On failure, an ErrorDialog is shown, the stored Token is cleared, and the dialog is
            // given errorFinish to close the screen.
            errorDialog = new ErrorDialog(this, R.style.CustomProgressDialog);
            errorDialog.show();
            Token.clear();
            errorDialog.setFinish(this);
        }
    }

    @Override
    public void receiveMessage(LiveMessage liveMessage) {
        // Each incoming chat line becomes a LiveChatMsg row, and the list scrolls to it.
        adapter.addContent(new LiveChatMsg(liveMessage.nickname, liveMessage.content));
        chat_room.scrollToPosition(adapter.getItems().size() - 1);
    }

    @Override
    public void receiveEvent(String id, int type) {
        LiveSystemMsg liveMessage;
        // Only event type 1 is shown, as a system row with the id followed by 来了. Any other type
        // is dropped without a row.
        switch (type){
            case 1 :
                liveMessage = new LiveSystemMsg(id, "来了");
                adapter.addContent(liveMessage);
                chat_room.scrollToPosition(adapter.getItems().size() - 1);
                break;
        }
    }

    @Override
    public void receiveGift(String nickname, String giftId) {
        // An empty id counts as gift 0, and a non-numeric id is dropped by the parse below.
        // Example: "3" parses to 3 and adds a 冰淇淋 row, while "9" parses but matches no case, so
        // the method returns without adding a row.
        if (TextUtils.isEmpty(giftId)) {
            giftId = "0";
        }
        LiveGift liveMessage = null;
        // Ids 0 to 7 map to named gifts; any other id is ignored.
        int id;
        try {
            id = Integer.parseInt(giftId);
        } catch (NumberFormatException e) {
            return;
        }
        switch (id) {
            case 0:
                liveMessage = new LiveGift(nickname, "棒棒糖");
                break;
            case 1:
                liveMessage = new LiveGift(nickname, "蛋糕");
                break;
            case 2:
                liveMessage = new LiveGift(nickname, "饮料");
                break;
            case 3:
                liveMessage = new LiveGift(nickname, "冰淇淋");
                break;
            case 4:
                liveMessage = new LiveGift(nickname, "慕斯");
                break;
            case 5:
                liveMessage = new LiveGift(nickname, "马卡龙");
                break;
            case 6:
                liveMessage = new LiveGift(nickname, "巧克力");
                break;
            case 7:
                liveMessage = new LiveGift(nickname, "苏打水");
                break;
        }
        if (liveMessage == null) {
            return;
        }
        adapter.addContent(liveMessage);
        chat_room.scrollToPosition(adapter.getItems().size() - 1);
    }

    @Override
    public void sendMessage(boolean status, String error) {
        // Clears the input only after the presenter confirms the send, so text that failed to send
        // stays in the box.
        if (status) {
            input_text.setText("");
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void giveAGift(boolean status, String error) {
        // On failure the gift dialog stays open and only the error text is shown.
        if (status) {
            liveGiftDialog.dismiss();
        } else {
            T.showS(this, error);
        }
    }

    @Override
    public void receiverHeart(int color) {
        heart_view.addHeart(color);
    }

    @Override
    public void sendGift(int type) {
        // The gift type goes to the presenter as its decimal string, e.g. 3 becomes "3".
        mPresenter.giveAGift(type + "");
    }

    @Override
    public void onFinish() {
        // Closes the connecting dialog if it is still up, then closes the screen.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Sends for the IME send or done action, or for an Enter key-down. Every other event, such
        // as an Enter key-up, returns true without sending, so the event is consumed either way.
        if (actionId != EditorInfo.IME_ACTION_SEND
                && actionId != EditorInfo.IME_ACTION_DONE
                && (keyEvent == null || KeyEvent.KEYCODE_ENTER != keyEvent.getKeyCode()
                || keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
            return true;
        }
        sendMessage();
        return true;
    }
    @Override
    public void errorFinish() {
        // Closes the screen, then dismisses the error dialog if one was created in
        // updateLiveRoomInfo.
        finish();
        if (errorDialog != null){
            errorDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // Runs on each return to the screen. The upload dialog can only be closed here after a
        // share has created shareUtil.
        super.onResume();
        //如果分享的对话框还开着，则关闭
        if (shareUtil != null && shareUtil.uploadDialog != null){
            if (shareUtil.uploadDialog.isShowing()){
                shareUtil.uploadDialog.dismiss();
            }
        }
    }
}
