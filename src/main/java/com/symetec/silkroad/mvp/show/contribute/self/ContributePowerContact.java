/*
 * Contract between a view that receives the user's power result and a presenter that requests it.
 */
package com.symetec.silkroad.mvp.show.contribute.self;

import com.symetec.silkroad.data.entity.power.Power;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface ContributePowerContact {
    interface View extends FDView {
        void getUserPower(boolean isSuccess, Power power, String message);

    }

    abstract class Presenter extends FDPresenter<ContributePowerContact.View> {
        public abstract void userPower();

    }

}
