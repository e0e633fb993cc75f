/*
 * Sends requests to the WeChat app through its open SDK: one method submits a payment using order
 * fields the caller already holds, the other starts a login authorization with the user-info
 * scope. Each call builds a fresh API object and registers the app id before sending.
 */
package com.symetec.silkroad.util.wechatpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPay {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String PARTNER_ID = "YOUR_WECHAT_PARTNER_ID";

    /**
     * The prepay id, nonce, timestamp and sign must all come from the same server-side order,
     * since WeChat checks the sign over these fields together.
     */
    public void wxPay(Context context, final String prepayId, final String nonceStr, final String timeStamp, final String sign) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);

        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        msgApi.sendReq(req);
    }

    public void wxPay(Context context) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);

        final SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        // The state value comes back in the authorization response, letting the response handler
        // tell this request apart from others.
        req.state = "silkRoad";
        msgApi.sendReq(req);
    }

}
