// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). The served AAR (alipaysdk-android) cannot
// answer on a JVM: without the Alipay app it posts the order to Alipay's gateway, starts its H5 pay
// activity and waits on a lock with no timeout for that activity to finish, which never runs here. A
// payment stand-in answers unpaid: payV2 returns at once with a failed status and no trade result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's result status for a payment that did not go through. */
    private static final String STATUS_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_FAILED);
        result.put("memo", "Alipay is not available");
        result.put("result", "");
        return result;
    }
}
