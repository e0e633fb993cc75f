/*
 * Drives LoginActivity against the stub server. It enters a phone, taps send-code, answers the
 * image-code dialog with the server's image code, enters the server's SMS code for that phone and
 * logs in. The expected result is a stored Token and a finishing activity. A too-short phone
 * should be refused with a toast before any dialog appears.
 */
package com.symetec.silkroad;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import com.symetec.silkroad.data.bean.Token;
import com.symetec.silkroad.mvp.base.auth.LoginActivity;
import com.symetec.silkroad.widget.dialog.ImageCodeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 登录：手机号 → 图形验证码 → 短信验证码 → 登录，保存 Token
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LoginActivity activity;

    @Before
    public void setUp() {
        Stand.start();
        // The activity is built after Stand.start has saved the Api record pointing at the stub,
        // so its requests reach the stub.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void captchaSendCodeLoginStoresToken() {
        final String phone = "13800000001";
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.send_code).performClick();
        // The click's network work runs off the main thread. await keeps idling the main looper
        // until the dialog appears, for up to 15 seconds.
        Stand.await("图形验证码对话框", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof ImageCodeDialog;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A non-null drawable shows that the image code was fetched and shown before the code is
        // typed in.
        assertNotNull(((ImageView) dialog.findViewById(R.id.image_code)).getDrawable());
        ((EditText) dialog.findViewById(R.id.et_image_code)).setText(StubServer.imageCode());
        dialog.findViewById(R.id.confirm).performClick();
        Stand.await("验证码已发送", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("验证码已发送");
            }
        });
        // Once the code has been sent, the dialog must already be dismissed.
        assertFalse(dialog.isShowing());

        ((EditText) activity.findViewById(R.id.et_code)).setText(StubServer.smsCode(phone));
        // The login click is the last step. The success toast is awaited before checking the token
        // and the finishing state.
        activity.findViewById(R.id.login).performClick();
        Stand.await("登录成功", new Stand.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.showedToast("登录成功");
            }
        });
        assertTrue(Token.isExist());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPhoneIsRefused() {
        ((EditText) activity.findViewById(R.id.et_phone)).setText("1380000");
        activity.findViewById(R.id.send_code).performClick();
        // A short settle lets the refusal toast post. A null latest dialog shows that the
        // image-code dialog never opened.
        Stand.settle(100);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
