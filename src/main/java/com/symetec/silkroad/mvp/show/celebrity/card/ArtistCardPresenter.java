/*
 * Turns the two card requests into ApiWrapper calls, wrapping each in withNet and then lifecycle
 * before it subscribes, and reports the outcome to the view callback of the same name.
 */
package com.symetec.silkroad.mvp.show.celebrity.card;

import com.symetec.silkroad.data.entity.ArtistCard;
import com.symetec.silkroad.data.entity.User;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

public class ArtistCardPresenter extends ArtistCardContract.Presenter {

    @Override
    public void getArtistCard(String id) {
        lifecycle(withNet(ApiWrapper.getInstance().getArtistCard(id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ArtistCard>() {
                    @Override
                    public void success(ArtistCard data) {
                        // Each callback checks isActive first and returns without touching mView
                        // when it is false.
                        if (!isActive()) return;
                        // Success passes a null message and failure passes a null result, so the
                        // view reads msg only on failure.
                        mView.getArtistCard(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.getArtistCard(false, null, msg);
                    }
                }));
    }

    @Override
    public void celebrityFollow(String id) {
        // Same flow as getArtistCard; the reply is a User whose isFollow the view takes as the new
        // follow state.
        lifecycle(withNet(ApiWrapper.getInstance().celebrityFollow(id)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<User>() {
                    @Override
                    public void success(User data) {
                        if (!isActive()) return;
                        mView.celebrityFollow(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.celebrityFollow(false, null, msg);
                    }
                }));
    }
}
