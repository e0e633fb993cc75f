/*
 * Pairs a screen's view callbacks with a presenter whose three request methods, getMine, userPower
 * and artistCheck, report back through the matching view method with a success flag, a result
 * object and a message.
 */
package com.symetec.silkroad.mvp.self.home;

import com.symetec.silkroad.data.entity.Mine;
import com.symetec.silkroad.data.entity.artist.ArtistCheck;
import com.symetec.silkroad.data.entity.power.Power;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface MineContract {

    interface View extends FDView {
        /**
         * Takes no arguments, so it signals an event rather than delivering a result.
         */
        void newMessage();

        void getMine(boolean succeed, Mine result, String message);

        void getUserPower(boolean succeed, Power result, String message);

        void artistCheck(boolean succeed, ArtistCheck result, String message);
    }

    /**
     * Parameterised with this View, so presenter implementations answer through the callbacks
     * above.
     */
    abstract class Presenter extends FDPresenter<View> {
        public abstract void getMine();

        public abstract void userPower();

        public abstract void artistCheck();
    }

}
