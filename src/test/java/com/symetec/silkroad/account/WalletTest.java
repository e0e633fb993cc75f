/*
 * Checks the wallet screen: balance, withdrawn total, detail list and its expense tab, and the
 * withdrawal dialog's checks. Each withdrawal taps the title-bar button, settles, then fills the
 * dialog. The balance goes from 128 to 100 after withdrawing 28, then to 0 after withdrawing 100;
 * a tap at zero balance shows the toast without opening a dialog.
 */
package com.symetec.silkroad.account;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.symetec.silkroad.R;
import com.symetec.silkroad.Stand;
import com.symetec.silkroad.mvp.self.wallet.AccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 钱包：余额、明细（全部、支出）、提现（金额必填，不能超过余额）
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void balanceDetailsAndWithdraw() {
        Stand.start();
        Stand.login("13600000136");
        final AccountActivity wallet = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Ui.awaitLaid(wallet, "邀请奖励");
        assertEquals("¥128.00", text(wallet, R.id.tv_balance));
        assertEquals("已提现 ¥0.00", text(wallet, R.id.tv_withdraw));
        assertTrue(Ui.texts(wallet).contains("文章赞赏收入|2026-11-01 10:00:00|+8.00|"));

        Ui.tap(wallet.findViewById(R.id.tv_titleRight));
        // Waits for the amount dialog to appear before Ui.fill reads the latest dialog.
        Stand.settle(300);
        Ui.fill("");
        Ui.toast("请输入提现金额");
        // 1000 is more than the 128.00 balance, so the request is refused with the
        // insufficient-balance toast.
        Ui.fill("1000");
        Ui.toast("余额不足");

        Ui.tap(wallet.findViewById(R.id.tv_titleRight));
        Stand.settle(300);
        Ui.fill("28");
        Ui.toast("提现申请已提交");
        Ui.await(wallet, "¥100.00");
        assertEquals("已提现 ¥28.00", text(wallet, R.id.tv_withdraw));
        Ui.awaitLaid(wallet, "提现|");

        // 只看支出
        ((TabLayout) wallet.findViewById(R.id.tab_detail)).getTabAt(2).select();
        Ui.awaitLaid(wallet, "-28.00");
        assertFalse(Ui.texts(wallet).contains("邀请奖励"));

        // 提完余额后，提现检查不通过，不弹输入框
        Ui.tap(wallet.findViewById(R.id.tv_titleRight));
        Stand.settle(300);
        Ui.fill("100");
        Ui.await(wallet, "¥0.00");
        // Clears the earlier insufficient-balance toast so the next toast check can only be met by
        // the new tap.
        ShadowToast.reset();
        Ui.tap(wallet.findViewById(R.id.tv_titleRight));
        Ui.toast("余额不足");
        // No new dialog is shown, so the latest dialog is still the previous amount dialog, which
        // has already closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(AccountActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
