/*
 * Defines the two sides of the live-watch screen: the presenter takes user actions (chat, like,
 * gift, join), and the view receives their results and the chat-room traffic the presenter pushes
 * back.
 */
package com.symetec.silkroad.mvp.show.live.watch;

import com.symetec.silkroad.data.entity.live.LiveMessage;
import com.symetec.silkroad.data.entity.live.LiveRoomInfo;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface LiveWatchContract {
  /**
   * Parameterised with this contract's View, so the presenter can call the callbacks below on it.
   */
  abstract class Presenter extends FDPresenter<View> {
    /*发送消息*/
    public abstract void sendMessage(String message);
    /*点赞*/
    public abstract int heart();
    /*赠送礼物*/
    public abstract void giveAGift(String gift);
    /*直播JOIN*/
    public abstract void liveJoin();
  }

  /**
   * Each result callback carries a success flag plus either data or an error text; the other
   * member is null.
   */
  interface View extends FDView {
    /*更新直播间信息*/
    void updateLiveRoomInfo(boolean success,LiveRoomInfo liveRoomInfo, String msg);
    /*发送消息的结果*/
    void sendMessage(boolean success,String errmsg);
    /*接受到消息*/
    void receiveMessage(LiveMessage msg);
    /*接受到点赞，显示点赞*/
    void receiverHeart(int color);
    /*送礼物的结果*/
    void giveAGift(boolean success,String errmsg);
    /*接受到用户送的礼物*/
    void receiveGift(String user,String gift);
    /*接受到用户加入和退出事件*/
    void receiveEvent(String user,int event);
  }
}
