// Stands in for the Alipay SDK class com.alipay.sdk.app.PayTask. A plain stand-in: there is no
// Alipay here, so every payment ends unpaid, answered in the SDK's result format with status
// 6001 (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String UNPAID_RESULT = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /** Runs the payment for orderInfo and returns the SDK's result string. */
    public String pay(String orderInfo, boolean showLoading) {
        // Returns at once, whereas the SDK's pay blocks until Alipay answers.
        return UNPAID_RESULT;
    }
}
