/*
 * WeChat launches this activity with its answer in the intent. handleIntent hands that answer to
 * onReq or onResp here, and the activity finishes at once without setting a layout.
 */
package com.syvavel.tnwz.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.syvavel.tnwz.event.WechatLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat's answer arrives: a successful sign-in posts its code as a WechatLoginEvent.
 */
public class WXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxMain.APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth answer counts. A cancelled or refused one leaves isLoginSuccess
        // unchanged and posts nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Set before posting, so subscribers already see it true.
            WxMain.isLoginSuccess = true;
            EventBus.getDefault().post(new WechatLoginEvent(((SendAuth.Resp) resp).code));
        }
    }
}
