/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which no registry here serves.
 * There is no Alipay app or service behind it, so no payment can happen: payV2 answers at once
 * with resultStatus "4000" (payment failed) and a memo saying why, never "9000" (paid).
 * Like the SDK, it is called off the main thread.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_FAILED = "4000";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("result", "");
        result.put("memo", "支付宝服务不可用，订单未支付");
        return result;
    }
}
