/*
 * Runs a live broadcast for the screen: it starts the stream on the server, joins the matching
 * chat room, relays incoming room traffic to the view, and closes the stream on request. Room
 * state lives in liveStreamInfo, which only the liveStart pipeline fills in. Until that happens,
 * room info refresh, sending and leaving do nothing, so liveStart must succeed first. Incoming
 * messages arrive as SignalNewMessage events on RxBus, and the presenter's own sent messages are
 * posted to the same bus.
 */
package com.symetec.silkroad.mvp.show.live.play;

import com.symetec.silkroad.data.entity.live.LiveMessage;
import com.symetec.silkroad.data.entity.live.LiveRoomInfo;
import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.symetec.silkroad.data.signal.SignalNewMessage;
import com.symetec.silkroad.module.live.LiveEventMessage;
import com.symetec.silkroad.module.live.LiveGiftMessage;
import com.symetec.silkroad.module.live.LiveHeartMessage;
import com.symetec.silkroad.module.live.RongMsgUtil;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.utils.L;
import com.sellarel.fdroid.utils.RxBus;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class LiveStreamPresenter extends LiveStreamContract.Presenter {
  /**
   * Null until the liveStart request emits. Every room-scoped call checks it and silently skips
   * while it is null.
   */
  private LiveStreamInfo liveStreamInfo;

  @Override
  protected void preInit() {
    super.preInit();

    // Message types: 2 text, 3 heart, 4 room event, 5 gift
    lifecycle(RxBus.getDefault()
        .get(SignalNewMessage.class))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<SignalNewMessage>() {
          @Override
          public void call(SignalNewMessage signalNewMessage) {
            // Events that arrive after the view is gone are dropped here. Any message type other
            // than 2 to 5 is ignored.
            if (isActive()) {
              if (signalNewMessage.type == 3) {
                mView.receiverHeart(((LiveHeartMessage) signalNewMessage.messageContent).color);
              } else if (signalNewMessage.type == 4) {
                LiveEventMessage liveEventMessage = (LiveEventMessage) signalNewMessage.messageContent;
                mView.receiveEvent(liveEventMessage.nickname, liveEventMessage.type);
                // A room event such as a join or leave may change the room's data, so the room
                // info is fetched again after the event is shown.
                getLiveRoomInfo();
              } else if (signalNewMessage.type == 5) {
                LiveGiftMessage liveGiftMessage = (LiveGiftMessage) signalNewMessage.messageContent;
                mView.receiveGift(liveGiftMessage.nickname, liveGiftMessage.giftId);
              } else if (signalNewMessage.type == 2) {
                TextMessage messageContent = (TextMessage) signalNewMessage.messageContent;
                // A text message without sender info is shown under a fixed placeholder name, not
                // a null name.
                mView.receiveMessage(new LiveMessage(messageContent.getUserInfo() == null ? "匿名" : messageContent.getUserInfo().getName(), messageContent.getContent()));
              }
            }
          }
        });
  }

  /**
   * Fetches the current room info for the stored room id and passes either the result or the error
   * text to updateLiveRoomInfo. It is called after the chat room is joined and after each room
   * event.
   */
  private void getLiveRoomInfo() {
    if (liveStreamInfo != null)
      lifecycle(withNet(ApiWrapper.getInstance().liveRoom(liveStreamInfo.roomId)))
          .subscribe(ApiWrapper.subscriber(new ApiFinish2<LiveRoomInfo>() {
            @Override
            public void success(LiveRoomInfo liveRoomInfo) {
              mView.updateLiveRoomInfo(true, liveRoomInfo, null);
            }

            @Override
            public void fail(ApiError error, String msg) {
              mView.updateLiveRoomInfo(false, null, msg);
            }
          }));
  }

  @Override
  public void sendMessage(String message) {
    if (liveStreamInfo != null)
      RongMsgUtil.sendChatRoomMessage(liveStreamInfo.roomId, message, new RongMsgUtil.Callback() {
        @Override
        public void onSuccess(Message message) {
          // The sent message is posted as a type 2 bus event. The sender then sees it through the
          // same path as messages from others, in addition to the sendMessage(true) callback.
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
  public void leave() {
    // Unlike the other requests, this one is not wrapped in lifecycle or withNet, so it still
    // subscribes when the view is no longer active. Only the view callbacks are guarded.
    if (liveStreamInfo != null)
      ApiWrapper.getInstance()
          .liveClose(liveStreamInfo.roomId)
          .subscribe(ApiWrapper.subscriber(new ApiFinish<Void>() {
            @Override
            public void start() {
              // A progress dialog stays up from start to stop, whether the close succeeds or
              // fails.
              showDialog("正在关闭直播");
            }

            @Override
            public void success(Void aVoid) {
              if (isActive())
                mView.leave(true);
            }

            @Override
            public void fail(ApiError error, String msg) {
              if (isActive())
                mView.leave(false);
            }

            @Override
            public void stop() {
              hideDialog();
            }
          }));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The chat room is left only if one was joined through liveStart. A failure to leave is just
    // logged.
    if (liveStreamInfo != null)
      RongIMClient.getInstance().quitChatRoom(liveStreamInfo.roomId, new RongIMClient.OperationCallback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
          L.d("退出聊天室失败" + errorCode);
        }
      });
  }

  @Override
  public void liveStart(String title, String content) {
    // doOnNext runs before the subscriber's success, so liveStreamInfo is stored and the chat-room
    // join begins before the view hears that the stream started.
    lifecycle(withNet(ApiWrapper.getInstance().liveStart(title, content)))
        .doOnNext(new Action1<LiveStreamInfo>() {
          @Override
          public void call(final LiveStreamInfo liveStreamInfo) {
            LiveStreamPresenter.this.liveStreamInfo = liveStreamInfo;
            // The join is asynchronous, and the room info is loaded only once it succeeds. A join
            // failure goes to the view as a room info failure with a prefix plus the error code.
            RongIMClient.getInstance().joinChatRoom(liveStreamInfo.roomId, -1, new RongIMClient.OperationCallback() {
              @Override
              public void onSuccess() {
                getLiveRoomInfo();
              }

              @Override
              public void onError(RongIMClient.ErrorCode errorCode) {
                if (isActive())
                  mView.updateLiveRoomInfo(false, null, "聊天室初始化失败" + errorCode);
              }
            });
          }
        })
        .subscribe(ApiWrapper.subscriber(new ApiFinish2<LiveStreamInfo>() {
          @Override
          public void success(LiveStreamInfo streamInfo) {
            mView.liveStart(true, streamInfo, null);
          }

          @Override
          public void start() {
            showDialog("直播");
          }

          @Override
          public void stop() {
            hideDialog();
          }

          @Override
          public void fail(ApiError error, String msg) {
            mView.liveStart(false, null, msg);
          }
        }));
  }
}
