/*
 * Drives the live-room screens under Robolectric against a stub server and chat client. A
 * broadcaster starts, chats, receives a viewer, switches camera and closes. The create form
 * validates its fields and hands a LiveStreamInfo to the stream screen. A viewer opens a room from
 * the list, chats, sends a heart and a gift, and leaves. Each test first calls enter() to log in,
 * connect chat and grant camera and microphone; tearDown settles pending main-thread work and
 * resets the stub server. Results are read from view text, stub-server JSON records, toasts,
 * dialogs and log lines, with Stand.await polling for anything that arrives asynchronously.
 */
package com.symetec.silkroad.live;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.base.BaseApp;
import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.symetec.silkroad.module.live.LiveEventMessage;
import com.symetec.silkroad.mvp.show.live.create.CreateLiveActivity;
import com.symetec.silkroad.mvp.show.live.list.LiveListActivity;
import com.symetec.silkroad.mvp.show.live.play.LiveStreamActivity;
import com.symetec.silkroad.mvp.show.live.watch.LiveWatchActivity;
import com.symetec.silkroad.widget.dialog.ConnectLiveDialog;
import com.symetec.silkroad.widget.dialog.LiveGiftDialog;
import com.sellarel.fdroid.config.FDConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import android.net.Uri;
import server.State;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 直播间：开播（推流、聊天、观众、切换摄像头、关播）、创建直播表单、观看（播放、聊天、心、礼物、关闭）
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @After
    public void tearDown() {
        // 点击的防抖在主线程上恢复，留给下一个测试之前先让它恢复
        Stand.settle(0);
        // Runs after the settle, so queued main-thread work from this test has already run before
        // the stub server's state is cleared.
        StubServer.reset();
    }

    @Test
    public void broadcastChatAudienceCameraAndClose() throws Exception {
        enter("13800000000");
        // Set before the activity is built; logged() later searches the "taopu" tag for the
        // streaming state lines.
        FDConfig.SHOW_LOG = true;
        final LiveStreamActivity activity = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        // The title box is still empty, so starting is refused with a toast.
        tap(activity, R.id.start_live);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.title_content)).setText("青瓷开窑直播");
        ((EditText) activity.findViewById(R.id.et_content)).setText("开窑现场");
        tap(activity, R.id.start_live);
        // Starting is asynchronous; the wait ends when the header shows the account's shop name.
        Stand.await("开播，房间信息", new Stand.Condition() {
            @Override
            public boolean holds() {
                return "丝路小店".equals(text(activity, R.id.userName));
            }
        });
        assertEquals("0观众", text(activity, R.id.spectator_count));
        assertEquals(View.GONE, activity.findViewById(R.id.view_content).getVisibility());
        // The room is found in the stub server's lives list by the title typed above. The same
        // JsonObject is read again after closing, so its status change is visible there.
        final JsonObject live = State.findIn(StubServer.state().list("lives"), "liveName", "青瓷开窑直播");
        // Status is "2" once the room has started; it is expected to be "3" after closing.
        assertEquals("2", State.s(live, "status"));
        // The streaming state is only observable through the log, so the test polls for a message
        // exactly equal to "STREAMING".
        Stand.await("推流", new Stand.Condition() {
            @Override
            public boolean holds() {
                return logged("STREAMING");
            }
        });

        final RecyclerView chat = (RecyclerView) activity.findViewById(R.id.chat_room);
        sendChat(activity, "欢迎来到直播间");
        // The broadcaster's own line is rendered as name, full-width colon, a space, then the
        // text.
        assertEquals(Collections.singletonList("丝路小店： 欢迎来到直播间"), LiveListTest.texts(chat));

        // 一位观众进来（服务端记下观众，他的进场消息到达聊天室），再说一句
        State.arr(live, "_viewers").add("1001");
        // The event built with type 1 is what produces the join line checked further down.
        LiveEventMessage join = new LiveEventMessage(1, "");
        join.setUserInfo(new UserInfo("a1001", "赵振川", Uri.EMPTY));
        // The boolean result is asserted, so a message the chat client does not accept fails here
        // rather than as a timeout in the wait below.
        assertTrue(RongIMClient.getInstance().receiveFromChatRoom(State.s(live, "roomId"), "a1001", join));
        TextMessage hello = TextMessage.obtain("老师好");
        hello.setUserInfo(new UserInfo("a1001", "赵振川", Uri.EMPTY));
        RongIMClient.getInstance().receiveFromChatRoom(State.s(live, "roomId"), "a1001", hello);
        Stand.await("观众进场", new Stand.Condition() {
            @Override
            public boolean holds() {
                // Three lines are expected in this order: the broadcaster's message, the join line
                // and the viewer's greeting.
                return "1观众".equals(text(activity, R.id.spectator_count)) && LiveListTest.texts(chat).size() == 3;
            }
        });
        assertEquals("赵振川 来了", LiveListTest.texts(chat).get(1));
        assertEquals("赵振川： 老师好", LiveListTest.texts(chat).get(2));
        // The viewer added to _viewers appears as one entry in the spectator list.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_spectator)).getAdapter().getItemCount());

        tap(activity, R.id.switchCamera);
        // The camera id is private state of the streaming manager, so it is read by reflection
        // through field().
        Object manager = field(activity, "mMediaStreamingManager");
        // A single tap on switch camera is expected to leave the front camera selected.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, field(manager, "cameraId"));

        tap(activity, R.id.close);
        // Closing the broadcast asks for confirmation first, with a dialog whose text is checked
        // here.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认关闭直播吗？", ((TextView) confirm.findViewById(R.id.dialog_content)).getText().toString());
        confirm.findViewById(R.id.dialog_confirm).performClick();
        // Settling lets the work posted by the confirm click run before polling for the activity
        // to finish.
        Stand.settle(0);
        Stand.await("关播", new Stand.Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        });
        // This is the same record as after starting; its status has moved from "2" to "3".
        assertEquals("3", State.s(live, "status"));
        Stand.await("停止推流", new Stand.Condition() {
            @Override
            public boolean holds() {
                return logged("SHUTDOWN");
            }
        });
    }

    @Test
    public void emptyChatMessageIsRefused() {
        enter("13800000000");
        LiveStreamActivity activity = Robolectric.buildActivity(LiveStreamActivity.class).setup().get();
        // Sending with an empty input box is refused by a toast, even though no broadcast was
        // started first.
        tap(activity, R.id.send);
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void createLiveFormStartsLive() {
        enter("13800000000");
        final CreateLiveActivity activity = Robolectric.buildActivity(CreateLiveActivity.class).setup().get();
        assertEquals("直播", text(activity, R.id.tv_title));
        tap(activity, R.id.start_live);
        // Validation runs in field order: the title is checked first, then the introduction.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.title_content)).setText("夜市剪纸");
        tap(activity, R.id.start_live);
        assertEquals("请输入直播介绍", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("剪一对喜鹊");
        // The counter tracks the title box: four characters typed out of fifteen. The introduction
        // set just above does not change it.
        assertEquals("4/ 15", text(activity, R.id.length1));
        tap(activity, R.id.start_live);
        Intent next = Stand.next(activity);
        assertEquals(LiveStreamActivity.class.getName(), next.getComponent().getClassName());
        // The LiveStreamInfo extra carries the roomId the server assigned, which links this intent
        // to the stored record.
        LiveStreamInfo info = (LiveStreamInfo) next.getSerializableExtra("LiveStreamInfo");
        JsonObject live = State.findIn(StubServer.state().list("lives"), "roomId", info.roomId);
        assertEquals("夜市剪纸", State.s(live, "liveName"));
        assertEquals("剪一对喜鹊", State.s(live, "content"));
        // The form finishes itself once it has handed over to the stream screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchPlaysChatsHeartsGiftsAndCloses() {
        enter("13800000021");
        // The user's own display name, used to build the expected chat lines.
        final String me = Self.getUserInfo().getName();
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rv_live);
        LiveListTest.rows(rv, 2);
        rv.getChildAt(0).performClick();
        // The watch screen is built from the intent the list started when the row was clicked.
        final LiveWatchActivity activity = Robolectric.buildActivity(LiveWatchActivity.class, Stand.next(list)).setup().get();
        final RecyclerView chat = (RecyclerView) activity.findViewById(R.id.chat_room);
        // Captured right after setup: the connecting dialog must be showing now, and it is
        // expected to be gone once the room is ready.
        final Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(connecting instanceof ConnectLiveDialog);
        Stand.await("进入直播间，播放器准备好", new Stand.Condition() {
            @Override
            public boolean holds() {
                // Both conditions together mark entry into the room: the viewer count is updated
                // and the connecting dialog is dismissed.
                return "1观众".equals(text(activity, R.id.spectator_count)) && !connecting.isShowing();
            }
        });
        assertEquals("王秀", text(activity, R.id.userName));
        assertEquals(View.GONE, activity.findViewById(R.id.live_stop).getVisibility());
        // Entering posts this user's own join line as the first and only chat entry.
        assertEquals(Collections.singletonList(me + " 来了"), LiveListTest.texts(chat));

        sendChat(activity, "针法真细");
        assertEquals(me + "： 针法真细", LiveListTest.texts(chat).get(1));

        ViewGroup hearts = (ViewGroup) activity.findViewById(R.id.heart_view);
        // The like button is clicked directly rather than through tap(), so the heart can be
        // counted before main-thread work runs and removes it.
        activity.findViewById(R.id.zan).performClick();
        // 一颗心飘起（动画结束后移走）
        assertEquals(1, hearts.getChildCount());
        Stand.settle(0);

        tap(activity, R.id.gift);
        final Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof LiveGiftDialog);
        // Sending with no gift selected is refused with a toast.
        gifts.findViewById(R.id.gift_send).performClick();
        Stand.settle(0);
        assertEquals("请选择礼物", ShadowToast.getTextOfLatestToast());
        GridView grid = (GridView) gifts.findViewById(R.id.gift_grid);
        // Selects the grid item at position 1; its name appears in the gift line checked below.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        gifts.findViewById(R.id.gift_send).performClick();
        Stand.settle(0);
        Stand.await("送出礼物", new Stand.Condition() {
            @Override
            public boolean holds() {
                // A successful send closes the dialog and adds a third chat line, after the join
                // line and the chat message.
                return !gifts.isShowing() && LiveListTest.texts(chat).size() == 3;
            }
        });
        assertEquals(me + " 送出了 蛋糕", LiveListTest.texts(chat).get(2));

        tap(activity, R.id.close);
        // The viewer's close finishes the activity at once, with no confirmation dialog, unlike
        // the broadcaster's close.
        assertTrue(activity.isFinishing());
    }

    /**
     * 登录、连上聊天（应用取到自己的用户信息），授予相机和麦克风
     */
    private static void enter(String phone) {
        Stand.start();
        Stand.login(phone);
        // The connection is started explicitly after login. The wait below ends when the app holds
        // its own user info and the chat client has that user attached.
        BaseApp.baseApp.connect();
        Stand.await("聊天连上并取到自己的信息", new Stand.Condition() {
            @Override
            public boolean holds() {
                return Self.getUserInfo() != null && RongIM.attachedUserInfo(Self.getUserInfo().getUserId()) != null;
            }
        });
        // Permissions are granted before any activity is built, because each caller creates its
        // screen afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private static void sendChat(final android.app.Activity activity, String message) {
        final EditText input = (EditText) activity.findViewById(R.id.input_text);
        final RecyclerView chat = (RecyclerView) activity.findViewById(R.id.chat_room);
        // The line count is taken before sending, so the wait and the final check are relative and
        // the helper works whatever lines are already present.
        final int before = LiveListTest.texts(chat).size();
        input.setText(message);
        tap(activity, R.id.send);
        Stand.await("聊天发出", new Stand.Condition() {
            @Override
            public boolean holds() {
                // An emptied input box plus at least one new line means the message went out.
                return input.getText().length() == 0 && LiveListTest.texts(chat).size() > before;
            }
        });
        // An extra settle followed by an exact +1 check catches a duplicate line that arrives
        // after the first.
        Stand.settle(200);
        assertEquals(before + 1, LiveListTest.texts(chat).size());
    }

    /**
     * 点一下，再让主线程处理消息（点击防抖随后恢复，和真人两次点击之间一样）
     */
    static void tap(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        Stand.settle(0);
    }

    private static boolean logged(String state) {
        // Only the "taopu" tag is searched, and a message must equal the state exactly, not merely
        // contain it.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("taopu");
        for (ShadowLog.LogItem item : logs) {
            if (state.equals(item.msg)) {
                return true;
            }
        }
        return false;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField only looks at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException.
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
