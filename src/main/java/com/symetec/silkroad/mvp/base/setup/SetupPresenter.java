package com.symetec.silkroad.mvp.base.setup;

import com.symetec.silkroad.data.bean.Self;
import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.mvp.self.home.MinePresenter;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;

import io.rong.imkit.RongIM;

public class SetupPresenter extends SetupContract.Presenter {

    @Override
    public void feedback(String title, String content) {
        lifecycle(withNet(ApiWrapper.getInstance().feedback(title, content)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void start() {
                        showDialog("正在提交");
                    }

                    @Override
                    public void success(Void data) {
                        if (!isActive()) return;
                        mView.feedback(true, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.feedback(false, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }

    @Override
    public void logout() {
        // 清除登录凭证，"我的"页面在 onResume 中重新判断登录状态
        Token.clear();
        Self.setUserInfo(null);
        // 结束聊天会话，旧用户的未读标记随之清除
        RongIM.getInstance().logout();
        MinePresenter.UNREAD_MESSAGE = false;
        if (isActive()) {
            mView.logout();
        }
    }
}
