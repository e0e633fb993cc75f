/*
 * Defines the contract between the live-stream screen and its presenter. View holds the callbacks
 * the presenter uses to report chat, hearts, room events, gifts, room info, stream start and
 * leaving. Presenter holds the three actions the screen can request.
 */
package com.symetec.silkroad.mvp.show.live.play;

import com.symetec.silkroad.data.entity.live.LiveMessage;
import com.symetec.silkroad.data.entity.live.LiveRoomInfo;
import com.symetec.silkroad.data.entity.live.LiveStreamInfo;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface LiveStreamContract {
    interface View extends FDView {
        /**
         * Reports the result of the user's own send; msg carries the error text when success is
         * false.
         */
        void sendMessage(boolean success, String msg);

        void receiveMessage(LiveMessage message);

        void receiverHeart(int color);

        void receiveEvent(String nickname, int type);

        void receiveGift(String nickname, String giftId);

        /**
         * Called with success false and a null room info when either the room lookup or the
         * chat-room join fails.
         */
        void updateLiveRoomInfo(boolean success, LiveRoomInfo liveRoomInfo, String msg);

        void liveStart(boolean success, LiveStreamInfo liveStreamInfo, String msg);

        void leave(boolean success);
    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void sendMessage(String message);

        public abstract void leave();

        public abstract void liveStart(String title, String content);
    }
}
