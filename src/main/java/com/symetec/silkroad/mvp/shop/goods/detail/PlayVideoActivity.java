/*
 * Plays the video URL from the "video" extra in full screen and starts it as soon as the screen
 * opens. The player's own back button closes the activity, and system back is offered to
 * JCVideoPlayer first. All videos are released whenever the activity pauses.
 */
package com.symetec.silkroad.mvp.shop.goods.detail;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.util.StringUtils;
import com.sellarel.fdroid.mvp.base.FDPresenter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 全屏播放商品展示里的视频（"video" 为视频地址），没有地址时直接关闭
 */
public class PlayVideoActivity extends BaseActivity {

    @BindView(R.id.jc_video)
    JCVideoPlayerStandard videoPlayer;

    String video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The full-screen flag is set before super.onCreate so the window is full screen from the
        // start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        video = getIntent().getStringExtra("video");
        // An empty or missing URL finishes the activity before any layout is set, so init() never
        // runs without a player.
        if (StringUtils.isEmpty(video)) {
            finish();
        } else {
            setContentView(R.layout.activity_play_video);
            init();
        }
    }

    private void init() {
        // Hides the player's tiny-window back image and its fullscreen toggle, since the screen is
        // already full screen.
        videoPlayer.tinyBackImageView.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        // 2：全屏模式
        videoPlayer.setUp(video, 2, "");
        // 进入页面就开始播放
        videoPlayer.startButton.performClick();
        // 播放器上的返回关闭页面
        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected FDPresenter initPresenter() {
        // There is no presenter, because this screen makes no requests.
        return null;
    }

    @Override
    public void onBackPressed() {
        // The activity handles back only when JCVideoPlayer.backPress() reports that it did not
        // consume the press.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback once the screen leaves the foreground; nothing in this
        // class resumes it.
        JCVideoPlayer.releaseAllVideos();
    }
}
