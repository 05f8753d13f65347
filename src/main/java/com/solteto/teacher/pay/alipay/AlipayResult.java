/*
 * Splits the PayTask result string on ';' and keeps the text between the braces of resultStatus
 * and of result; memo and other parts are ignored. An empty or null string leaves both fields
 * null.
 */
package com.solteto.teacher.pay.alipay;

import android.text.TextUtils;

/**
 * The result string Alipay's PayTask returns, e.g.
 * "resultStatus={9000};memo={};result={...}": 9000 paid, 8000 being confirmed, anything else
 * failed.
 */
public class AlipayResult {

    private String resultStatus;
    private String result;

    public AlipayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; in the other
            // order the status would land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        // The last '}' is used so braces inside the value stay in it; e.g. result={{"a":1}} gives
        // {"a":1}.
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return part.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
