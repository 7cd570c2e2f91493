// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing stand-in: no payment is
// made, so payV2 answers unpaid (resultStatus "6001") unless a test has set another answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Only tests call this: sets the resultStatus that payV2 answers with ("9000" = paid). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Ignores orderInfo and showLoading, unlike the SDK, which sends the order to Alipay.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "支付成功" : "支付未完成");
        return result;
    }
}
