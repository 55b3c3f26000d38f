/*
 * login flags isLoginStart before sending the auth request, and WXEntryActivity later sets
 * isLoginSuccess. Both flags are static, so they keep their values across screens until
 * resetLoginState clears them together.
 */
package com.syvavel.tnwz.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in through the OpenSDK. The answer comes back to WXEntryActivity.
 */
public class WxMain {
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static boolean isLoginStart = false;
    public static boolean isLoginSuccess = false;

    public static void login(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID, true);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // The state value comes back with WeChat's answer, and snsapi_userinfo asks for access to
        // the user's profile.
        req.scope = "snsapi_userinfo";
        req.state = "login";
        isLoginStart = true;
        api.sendReq(req);
    }

    public static void resetLoginState() {
        isLoginStart = false;
        isLoginSuccess = false;
    }
}
