/*
 * Defines what the profile screen and its presenter exchange. The presenter loads the profile,
 * saves one field at a time, lists the avatar choices and sets an avatar. The view receives each
 * outcome as an ok flag plus data or an error message.
 */
package com.symetec.silkroad.mvp.self.profile;

import com.symetec.silkroad.data.entity.MineProfile;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;

import java.util.List;

/**
 * 个人资料：昵称、头像；艺术家的姓名、简介、主要成就（工作单位）、获得荣誉
 */
public interface MineProfileContract {

    /**
     * These field codes are passed to modify and echoed back in View.modify, so the view knows
     * which item the save concerns.
     */
    int NICKNAME = 1;
    int NAME = 2;
    int INTRO = 3;
    int ORGANIZATION = 4;
    int HONOR = 5;

    abstract class Presenter extends FDPresenter<View> {
        public abstract void getMineProfile();

        /**
         * 修改一项资料，field 为 NICKNAME、NAME、INTRO、ORGANIZATION、HONOR 之一
         */
        public abstract void modify(int field, String value);

        public abstract void listAvatar();

        public abstract void modifyAvatar(String avatarUrl);
    }

    interface View extends FDView {
        void getMineProfile(boolean isOk, MineProfile profile, String msg);

        void modify(boolean isOk, int field, String value, String msg);

        void listAvatar(boolean isOk, List<String> list, String msg);

        void modifyAvatar(boolean isOk, String avatarUrl, String msg);
    }
}
