/*
 * Receives WeChat SDK callbacks. On create and on each new intent, it passes the intent to an
 * IWXAPI built with the app's WeChat app id, and finishes at once if the SDK does not handle it.
 * For a pay response, it broadcasts the errCode as a string extra named content under a fixed
 * action, then finishes. Requests are ignored.
 */
package com.yg.cattlebusiness.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yg.cattlebusiness.app.AppApplication;

/**
 * 微信支付结果回调，把 errCode 广播给 PayFragment
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppApplication.getWXAPPID());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent current when the running activity is reused for a new callback.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功，-1 失败，-2 取消
            Intent intent = new Intent("controller.yg.com.webviewapp.wxsend");
            intent.putExtra("content", String.valueOf(resp.errCode));
            sendBroadcast(intent);
        }
        // Finishes after every response, not only pay responses.
        finish();
    }
}
