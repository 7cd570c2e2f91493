/*
 * Turns an authorization result map into three fields. resultStatus is copied as is, while
 * resultCode and authCode are pulled from the "&"-separated pairs in the result entry.
 */
package com.ralrobex.benefit.module.shop.payway;

import java.util.Map;

/**
 * 支付宝授权结果：result 形如 key="value"&key=value
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map, or a map without a result entry, returns early and leaves the unset fields
        // null; resultStatus is still kept when only result is missing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each pair is split at its first '=' only, so a value may itself contain '='. Pairs
        // without '=' are skipped, unknown keys are ignored, and a repeated key keeps its last
        // value.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String value = pair.substring(index + 1);
            // With removeBrackets, one pair of surrounding quotes is stripped: result_code="a"
            // gives a, while a value that is a lone quote stays as is because its length is 1.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            String key = pair.substring(0, index);
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
