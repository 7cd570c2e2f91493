/*
 * Copies the resultStatus and result entries out of a raw result map; a null map leaves both
 * fields null, and result is kept unparsed.
 */
package com.ralrobex.benefit.module.shop.payway;

import java.util.Map;

/**
 * 支付宝支付结果
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    /** 9000 表示支付成功 */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
