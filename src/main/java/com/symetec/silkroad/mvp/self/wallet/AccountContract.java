/*
 * Defines what the wallet screen and its presenter exchange. The presenter fetches account info, a
 * page of details, a withdrawal check and a withdrawal, and the view gets each outcome as an ok
 * flag with data or an error message.
 */
package com.symetec.silkroad.mvp.self.wallet;

import com.symetec.silkroad.data.entity.account.AccountInfo;
import com.symetec.silkroad.data.entity.account.Detail;
import com.symetec.silkroad.data.entity.account.WithdrawCheck;
import com.sellarel.fdroid.mvp.base.FDPresenter;
import com.sellarel.fdroid.mvp.base.FDView;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

/**
 * 我的钱包：余额、账户明细、提现
 */
public interface AccountContract {

    abstract class Presenter extends FDPresenter<View> {
        public abstract void accountInfo();

        /**
         * type: "0" 全部，"1" 收入，"2" 支出
         */
        public abstract void accountDetail(String type, String pageNum, String pageSize);

        public abstract void accountWithdrawCheck();

        public abstract void accountWithdraw(String money);
    }

    interface View extends FDView {
        void accountInfo(boolean isOk, AccountInfo accountInfo, String msg);

        /**
         * type is handed back with the page so the view can tell which filter the reply belongs
         * to.
         */
        void accountDetail(boolean isOk, String type, ResultList<Detail> list, String msg);

        void accountWithdrawCheck(boolean isOk, WithdrawCheck check, String msg);

        void accountWithdraw(boolean isOk, String msg);
    }
}
