/*
 * Pairs the artist card presenter's two requests, loading the card and toggling the follow, with
 * view callbacks that take a success flag, the result and a message.
 */
package com.symetec.silkroad.mvp.show.celebrity.card;

import com.symetec.silkroad.data.entity.ArtistCard;
import com.symetec.silkroad.data.entity.User;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

/**
 * 艺人名片
 */
public interface ArtistCardContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void getArtistCard(String id);

        public abstract void celebrityFollow(String id);
    }

    interface View extends FDView {
        void getArtistCard(boolean isOk, ArtistCard artistCard, String msg);

        void celebrityFollow(boolean isOk, User user, String msg);
    }
}
