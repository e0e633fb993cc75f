/*
 * Tests the live screens against the stub server: the hot list with paging and row clicks, the
 * login redirect for a live row, the own-lives screen with its go-live and permission paths, and
 * video replay. Tests add rows to the server state, then wait for row counts with rows. They read
 * the visible rows as flattened text through texts and text. After each test, tearDown settles
 * pending work and resets the server state.
 */
package com.symetec.silkroad.live;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.symetec.silkroad.data.entity.live.VideoInfo;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.mvp.base.h5.OpenAuthorityActivity;
import com.symetec.silkroad.mvp.show.live.StartVideoActivity;
import com.symetec.silkroad.mvp.show.live.list.LiveListActivity;
import com.symetec.silkroad.mvp.show.live.play.LiveStreamActivity;
import com.symetec.silkroad.mvp.show.live.self.MineLiveActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 热门直播列表、我的直播（开播权限）、回放
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @After
    public void tearDown() {
        Stand.settle(0);
        StubServer.reset();
    }

    @Test
    public void hotListRefreshMoreAndOpenRows() {
        Stand.start();
        Stand.login("13800000000");
        // 再加 20 场热门回放，列表共 22 行：第一页 20，加载更多 2
        for (int k = 0; k < 20; k++) {
            // Each copy of live 3 gets a distinct id, roomId and name, and is marked hot.
            JsonObject l = State.copy(StubServer.state().find("lives", "3"));
            l.addProperty("id", "h" + k);
            l.addProperty("roomId", "rh" + k);
            l.addProperty("liveName", "回放" + k);
            l.add("_hot", new JsonPrimitive(true));
            StubServer.state().list("lives").add(l);
        }
        final LiveListActivity activity = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        final LRecyclerView rv = (LRecyclerView) activity.findViewById(R.id.rv_live);
        rows(rv, 20);
        List<String> first = texts(rv);
        assertTrue(first.get(0), first.get(0).contains("秦绣直播：一针一线") && first.get(0).contains("正在直播"));
        // Row 0 is the live that is on air. The copy added last, 回放19, comes right after it.
        assertTrue(first.get(1), first.get(1).contains("回放19") && first.get(1).contains("精彩回顾"));

        // Scrolling to the last of the first 20 rows loads page 2, bringing the count to 22. A
        // forced refresh drops it back to 20.
        rv.scrollToPosition(19);
        rows(rv, 22);
        rv.forceToRefresh();
        rows(rv, 20);

        rv.scrollToPosition(0);
        Stand.settle(100);
        // Child views rather than adapter positions are clicked, so the list is scrolled to the
        // top and settled first. Child 0 opens the watch screen with room r1.
        rv.getChildAt(0).performClick();
        Intent watch = Stand.next(activity);
        assertEquals(LiveWatchActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("r1", ((LiveInfo) watch.getSerializableExtra("LiveInfo")).roomId);
        rv.getChildAt(1).performClick();
        Intent replay = Stand.next(activity);
        assertEquals(StartVideoActivity.class.getName(), replay.getComponent().getClassName());
        VideoInfo video = (VideoInfo) replay.getSerializableExtra("VideoInfo");
        assertEquals("回放19", video.liveName);
        assertTrue(video.videoUrl, video.videoUrl.endsWith("static/video/live3.mp4"));
    }

    @Test
    public void liveRowNeedsLogin() {
        Stand.start();
        // With the token cleared there is no signed-in user, so tapping a live row opens login.
        com.symetec.silkroad.data.bean.Token.clear();
        final LiveListActivity activity = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        final LRecyclerView rv = (LRecyclerView) activity.findViewById(R.id.rv_live);
        rows(rv, 2);
        rv.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), Stand.next(activity).getComponent().getClassName());
    }

    @Test
    public void mineLivesAndGoLive() {
        Stand.start();
        Stand.login("13800000000");
        // A copy of live 2 with anchor 1 becomes the single row on this user's own list.
        JsonObject l = State.copy(StubServer.state().find("lives", "2"));
        l.addProperty("id", "m1");
        l.addProperty("roomId", "rm1");
        l.addProperty("liveName", "我的回放");
        l.addProperty("_anchorId", "1");
        StubServer.state().list("lives").add(l);
        // Camera, audio and storage permissions are granted up front, so the start button goes
        // straight to the stream screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        final MineLiveActivity activity = Robolectric.buildActivity(MineLiveActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_live);
        rows(rv, 1);
        assertTrue(texts(rv).get(0).contains("我的回放"));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        rv.getChildAt(0).performClick();
        Intent replay = Stand.next(activity);
        assertEquals("我的回放", ((VideoInfo) replay.getSerializableExtra("VideoInfo")).liveName);

        activity.findViewById(R.id.start_live).performClick();
        assertEquals(LiveStreamActivity.class.getName(), Stand.next(activity).getComponent().getClassName());

        // 没有直播权限：打开开通权限的页面
        State.findIn(StubServer.state().list("users"), "id", "1").addProperty("livePower", false);
        activity.findViewById(R.id.tv_titleRight).performClick();
        Intent open = Stand.next(activity);
        assertEquals(OpenAuthorityActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("URL").endsWith("static/html/open-live.html"));
        assertTrue(open.getBooleanExtra("isLive", false));
    }

    @Test
    public void replayPlaysVideo() {
        Stand.start();
        final VideoInfo video = new VideoInfo("长安山水写生", StubServer.baseUrl() + "static/video/live2.mp4");
        // Registers a 60-second media entry for the video URL with no preparation delay, so the
        // shadow MediaPlayer can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.videoUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity activity = Robolectric.buildActivity(StartVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StartVideoActivity.class).putExtra("VideoInfo", video)).setup().get();
        final JCVideoPlayerStandard player = (JCVideoPlayerStandard) activity.findViewById(R.id.jc_video);
        assertEquals("长安山水写生", player.titleTextView.getText().toString());
        // 不在 wifi 下播放器先问一句，选继续播放
        AlertDialog wifi = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The Wi-Fi prompt may not appear, so its positive button is clicked only when the dialog
        // is showing.
        if (wifi != null && wifi.isShowing()) {
            wifi.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        Stand.settle(50);
        assertEquals(JCVideoPlayer.CURRENT_STATE_PREPARING, player.currentState);
        // 画面就绪（宿主的显示系统）后，播放器在 MediaPlayer 上准备并开始播放
        JCMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        Stand.await("开始播放", new Stand.Condition() {
            @Override
            public boolean holds() {
                return player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING;
            }
        });
        assertEquals(video.videoUrl, JCMediaManager.CURRENT_PLAYING_URL);
        player.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    static void rows(final RecyclerView rv, final int n) {
        Stand.await(n + " 行", new Stand.Condition() {
            @Override
            public boolean holds() {
                RecyclerView.Adapter a = rv.getAdapter();
                // LRecyclerViewAdapter wraps the real adapter with header and footer rows, so the
                // count comes from the inner adapter. A plain adapter is counted directly. A null
                // adapter makes the check throw.
                return (a instanceof LRecyclerViewAdapter ? ((LRecyclerViewAdapter) a).getInnerAdapter() : a).getItemCount() == n;
            }
        });
    }

    /**
     * 列表里露出的数据行（不含头尾）每行的文字
     */
    static List<String> texts(RecyclerView rv) {
        List<String> out = new ArrayList<String>();
        // Only attached children are read, so the list must already be laid out. Children whose
        // text is empty are dropped.
        for (int i = 0; i < rv.getChildCount(); i++) {
            String t = text(rv.getChildAt(i));
            if (t.length() > 0) {
                out.add(t);
            }
        }
        return out;
    }

    static String text(View v) {
        // A TextView yields its text even if it is empty. A ViewGroup joins the non-empty texts of
        // its children, depth first, with single spaces. Any other view yields an empty string.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t.length() > 0) {
                    sb.append(sb.length() > 0 ? " " : "").append(t);
                }
            }
        }
        return sb.toString();
    }
}
