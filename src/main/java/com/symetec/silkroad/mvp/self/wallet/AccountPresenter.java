/*
 * Carries out the wallet contract. Each method builds one ApiWrapper request, wraps it with
 * withNet and lifecycle, and subscribes an ApiFinish2 callback that passes the outcome to the
 * view. Every success and fail callback returns early unless isActive() holds. The withdrawal
 * check (with no dialog text) and the withdrawal itself show a progress dialog from start to stop;
 * the info and detail loads show none.
 */
package com.symetec.silkroad.mvp.self.wallet;

import com.symetec.silkroad.data.entity.account.AccountInfo;
import com.symetec.silkroad.data.entity.account.Detail;
import com.symetec.silkroad.data.entity.account.WithdrawCheck;
import com.symetec.silkroad.mvp.model.api.ApiWrapper;
import com.sellarel.fdroid.mvp.model.api.bean.ApiError;
import com.sellarel.fdroid.mvp.model.api.bean.ApiFinish2;
import com.sellarel.fdroid.mvp.model.api.bean.ResultList;

public class AccountPresenter extends AccountContract.Presenter {

    /**
     * On failure, a null AccountInfo is passed along with the message.
     */
    @Override
    public void accountInfo() {
        lifecycle(withNet(ApiWrapper.getInstance().accountInfo()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<AccountInfo>() {
                    @Override
                    public void success(AccountInfo data) {
                        if (!isActive()) return;
                        mView.accountInfo(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.accountInfo(false, null, msg);
                    }
                }));
    }

    /**
     * type is final and echoed in both callbacks so AccountActivity can drop pages for a filter
     * the user has left. pageNum and pageSize pass through unchanged as strings.
     */
    @Override
    public void accountDetail(final String type, String pageNum, String pageSize) {
        lifecycle(withNet(ApiWrapper.getInstance().accountDetail(type, pageNum, pageSize)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<ResultList<Detail>>() {
                    @Override
                    public void success(ResultList<Detail> data) {
                        if (!isActive()) return;
                        mView.accountDetail(true, type, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.accountDetail(false, type, null, msg);
                    }
                }));
    }

    /**
     * On success the view gets the WithdrawCheck, whose status and info decide whether the amount
     * dialog opens; on failure it gets null and the message.
     */
    @Override
    public void accountWithdrawCheck() {
        lifecycle(withNet(ApiWrapper.getInstance().accountWithdrawCheck()))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<WithdrawCheck>() {
                    @Override
                    public void start() {
                        showDialog(null);
                    }

                    @Override
                    public void success(WithdrawCheck data) {
                        if (!isActive()) return;
                        mView.accountWithdrawCheck(true, data, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.accountWithdrawCheck(false, null, msg);
                    }

                    // stop has no isActive check, unlike success and fail.
                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }

    /**
     * money is forwarded exactly as received. Success carries no data, so the view only learns ok
     * or the error message.
     */
    @Override
    public void accountWithdraw(String money) {
        lifecycle(withNet(ApiWrapper.getInstance().accountWithdraw(money)))
                .subscribe(ApiWrapper.subscriber(new ApiFinish2<Void>() {
                    @Override
                    public void start() {
                        showDialog("正在提交");
                    }

                    @Override
                    public void success(Void data) {
                        if (!isActive()) return;
                        mView.accountWithdraw(true, null);
                    }

                    @Override
                    public void fail(ApiError error, String msg) {
                        if (!isActive()) return;
                        mView.accountWithdraw(false, msg);
                    }

                    @Override
                    public void stop() {
                        hideDialog();
                    }
                }));
    }
}
