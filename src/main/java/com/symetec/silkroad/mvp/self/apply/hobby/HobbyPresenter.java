package com.symetec.silkroad.mvp.self.apply.hobby;

import com.symetec.silkroad.data.entity.Names;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import java.util.List;

public class HobbyPresenter extends HobbyContract.Presenter {

    @Override
    public void artistHobby() {
        lifecycle(withNet(ApiWrapper.getInstance().artistHobby()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<List<Names>>() {
                    @Override
                    public void start() {
                        showDialog(null);
                    }

                    @Override
                    public void success(List<Names> data) {
                        if (!isActive()) return;
                        mView.artistHobby(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.artistHobby(false, null, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }
}
