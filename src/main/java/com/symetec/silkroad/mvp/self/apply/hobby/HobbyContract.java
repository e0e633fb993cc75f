package com.symetec.silkroad.mvp.self.apply.hobby;

import com.symetec.silkroad.data.entity.Names;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

/**
 * 申请艺术家：选择爱好
 */
public interface HobbyContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void artistHobby();
    }

    interface View extends FDView {
        void artistHobby(boolean isOk, List<Names> list, String msg);
    }
}
