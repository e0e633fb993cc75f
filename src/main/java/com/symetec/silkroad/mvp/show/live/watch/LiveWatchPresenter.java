/*
 * Runs the live-watch screen's chat-room session: it reads the LiveInfo from the intent,
 * subscribes to chat-room signals on the RxBus and joins the room. Incoming chat, like, event and
 * gift messages go to the view, and outgoing ones are sent through RongMsgUtil to the same room.
 * Room info is reloaded from the API after a successful join and after each event message.
 * liveInfo is set only in preInit, and the public actions dereference it, so they rely on preInit
 * having found one. onDestroy quits the room and announces the departure only once the quit
 * succeeds.
 */
package com.symetec.silkroad.mvp.show.live.watch;

import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.entity.live.LiveInfo;
import com.symetec.silkroad.data.entity.live.LiveMessage;
import com.symetec.silkroad.data.entity.live.LiveRoomInfo;
import com.symetec.silkroad.data.signal.SignalNewMessage;
import com.symetec.silkroad.module.live.LiveEventMessage;
import com.symetec.silkroad.module.live.LiveGiftMessage;
import com.symetec.silkroad.module.live.LiveHeartMessage;
import com.symetec.silkroad.module.live.RongMsgUtil;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.L;
import com.sellarel.fdroid.utils.RxBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LiveWatchPresenter extends LiveWatchContract.Presenter {

    /**
     * Null only when preInit finished the activity; onDestroy checks this to skip quitting a room
     * that was never joined.
     */
    private LiveInfo liveInfo;

    @Override
    protected void preInit() {
        super.preInit();
        liveInfo = (LiveInfo) getActivity().getIntent().getSerializableExtra("LiveInfo");
        // Without a room id nothing else can work, so the screen closes before any subscription or
        // join is made.
        if (liveInfo == null) {
            getActivity().finish();
            return;
        }

        // observeOn moves handling to the main thread, because every branch below calls the view.
        lifecycle(RxBus.getDefault().get(SignalNewMessage.class))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SignalNewMessage>() {
                    @Override
                    public void call(SignalNewMessage signalNewMessage) {
                        // Signals can still arrive after the view is gone, so every view call in
                        // this handler is gated.
                        if (isActive()) {
                            // The type code decides which class the content is cast to: 2 is text,
                            // 3 is a like, 4 is an event and 5 is a gift; any other code is
                            // ignored.
                            if (signalNewMessage.type == 2) {//接受聊天消息
                                TextMessage message = ((TextMessage) signalNewMessage.messageContent);
                                // A text message without sender info is shown under "匿名".
                                mView.receiveMessage(new LiveMessage(message.getUserInfo() == null ? "匿名" :
                                        message.getUserInfo().getName(), message.getContent()));
                            } else if (signalNewMessage.type == 3) {//点赞
                                mView.receiverHeart(((LiveHeartMessage) signalNewMessage.messageContent).color);
                            } else if (signalNewMessage.type == 4) {//事件
                                LiveEventMessage eventMessage = (LiveEventMessage) signalNewMessage.messageContent;
                                mView.receiveEvent(eventMessage.nickname, eventMessage.type);
                                // Each event message also triggers a fresh fetch of the room info.
                                getLiveRoomInfo();
                            } else if (signalNewMessage.type == 5) {//gift
                                LiveGiftMessage giftMessage = (LiveGiftMessage) signalNewMessage.messageContent;
                                mView.receiveGift(giftMessage.nickname, giftMessage.giftId);
                            }
                        }
                    }
                });
        RongIMClient.getInstance().joinChatRoom(liveInfo.roomId, -1, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Once the join succeeds, the user's own event is shown locally first, then sent
                // to the room, and then the room info is loaded.
                LiveEventMessage eventMessage = new LiveEventMessage(1, Self.getUserInfo().getName());
                if (isActive())
                    mView.receiveEvent(eventMessage.nickname, eventMessage.type);
                RongMsgUtil.sendChatRoomEvent(liveInfo.roomId, eventMessage);
                getLiveRoomInfo();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The join failure is reported through updateLiveRoomInfo with a null info,
                // because the contract has no separate join callback.
                if (isActive())
                    mView.updateLiveRoomInfo(false, null, "聊天室初始化失败" + errorCode);
            }
        });
    }

    /*获取房间的基本信息*/
    private void getLiveRoomInfo() {
        // A success passes the info with a null message; a failure passes a null info with the
        // API's message.
        lifecycle(withNet(ApiWrapper.getInstance().liveRoom(liveInfo.roomId))).subscribe(ApiWrapper.subscriber(new ApiFinish2<LiveRoomInfo>() {
            @Override
            public void success(LiveRoomInfo liveRoomInfo) {
                mView.updateLiveRoomInfo(true, liveRoomInfo, null);
            }

            @Override
            public void fail(ApiError apiError, String s) {
                mView.updateLiveRoomInfo(false, null, s);
            }
        }));
    }

    @Override
    public void sendMessage(String content) {
        RongMsgUtil.sendChatRoomMessage(liveInfo.roomId, content, new RongMsgUtil.Callback() {
            @Override
            public void onSuccess(Message message) {
                // Posting the sent message as a type-2 signal shows it in the chat through the
                // same subscriber as incoming text, so no separate local echo is needed.
                RxBus.getDefault().post(new SignalNewMessage(2, message.getContent()));
                if (isActive())
                    mView.sendMessage(true, null);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (isActive())
                    mView.sendMessage(false, "发送失败" + errorCode);
            }
        });
    }

    @Override
    public int heart() {
        LiveHeartMessage heartMessage = new LiveHeartMessage();
        // Sent with no callback, so a failed like is never reported; the colour is returned at
        // once, so the caller can show the like without waiting.
        RongMsgUtil.sendChatRoomMessage(liveInfo.roomId, heartMessage, null);
        return heartMessage.color;
    }

    @Override
    public void giveAGift(String gift) {
        // Final so that the callback can read the nickname and gift id.
        final LiveGiftMessage giftMessage = new LiveGiftMessage(Self.getUserInfo().getName(), gift);
        RongMsgUtil.sendChatRoomMessage(liveInfo.roomId, giftMessage, new RongMsgUtil.Callback() {
            @Override
            public void onSuccess(Message message) {
                if (isActive()) {
                    // The sender sees its own gift through receiveGift, the same path a received
                    // gift takes, before getting the result.
                    mView.receiveGift(giftMessage.nickname, giftMessage.giftId);
                    mView.giveAGift(true, null);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (isActive()) {
                    mView.giveAGift(false, "送礼失败" + errorCode);
                }
            }
        });
    }

    /*直播JOIN*/
    @Override
    public void liveJoin() {
        // Neither outcome reaches the view.
        lifecycle(withNet(ApiWrapper.getInstance().liveJoin())).subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
            @Override
            public void success(Void aVoid) {
            }

            @Override
            public void fail(ApiError apiError, String s) {
            }
        }));
    }

    //退出聊天室
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // no room was joined when the activity was started without a LiveInfo
        if (liveInfo == null) {
            return;
        }
        // The leave event is sent only after the quit succeeds; a failure is only logged.
        RongIMClient.getInstance().quitChatRoom(liveInfo.roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                RongMsgUtil.sendChatRoomEvent(liveInfo.roomId, new LiveEventMessage(2, Self.getUserInfo().getName()));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                L.d("退出聊天室失败" + errorCode);
            }
        });
    }
}
