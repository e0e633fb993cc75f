/*
 * Plays one video full screen. It reads a VideoInfo from the launching Intent's "VideoInfo" extra,
 * gives its URL and name to the standard JC player and starts playback at once. All players are
 * released whenever the screen pauses. Without the extra, the activity closes before any layout is
 * set.
 */
package com.symetec.silkroad.mvp.show.live;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.base.BaseActivity;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.sellarel.fdroid.mvp.base.FDPresenter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class StartVideoActivity extends BaseActivity{
    @BindView(R.id.jc_video)
    JCVideoPlayerStandard videoPlayer;
    VideoInfo mLiveInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that the flag is on the window before any content is
        // attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        mLiveInfo= (VideoInfo) getIntent().getSerializableExtra("VideoInfo");
        // A missing extra ends the screen here, and setContentView and init are skipped, so
        // videoPlayer is never touched.
        if (mLiveInfo==null){
            finish();
        }else {
            setContentView(R.layout.activity_start_video);
            init();
        }
    }

    private void init(){
        videoPlayer.tinyBackImageView.setVisibility(View.GONE);
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.setUp(mLiveInfo.videoUrl, 2,
                mLiveInfo.liveName);
        // Clicking the start button from code begins playback with no user tap. The tiny-back and
        // fullscreen controls are hidden just above, and the back button closes the activity.
        videoPlayer.startButton.performClick();

        videoPlayer.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected FDPresenter initPresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
