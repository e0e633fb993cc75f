/*
 * Pairs the signing screen with its presenter: getApplyEditor fetches the application status and
 * applyEditor submits it, each answered by the view callback of the same name with a success flag.
 */
package com.symetec.silkroad.mvp.base.h5;

import com.symetec.silkroad.data.entity.apply.ApplyEditor;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

public interface OpenAuthorityContract {
    interface View extends FDView {
        void getApplyEditor(boolean isSuccess, ApplyEditor applyEditor, String failMsg);
        void applyEditor(boolean isSuccess, String failMsg);

    }

    abstract class Presenter extends FDPresenter<View> {
        public abstract void getApplyEditor();
        public abstract void applyEditor();


    }
}
