/*
 * Handles the server reply to an Alipay order request. It parses the reply into an order string,
 * closes the progress dialog the caller passed in, and hands the string to an AlipayPayRunnable
 * started on a new thread. A non-success reply only closes the dialog.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.PayJson;
import com.solteto.teacher.utils.JsonUtils;

class AlipayOrderCallback extends ResponseCallback {
    final PayCollectionActivity activity;
    final ProgressDialog dialog;

    AlipayOrderCallback(PayCollectionActivity activity, Context context, ProgressDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onSuccess(String str) {
        PayJson json = JsonUtils.getObject(str, PayJson.class);
        final String orderInfo = json.getResults();
        dialog.dismiss();
        // The runnable gets this callback as well as the order string, so it can reach the
        // activity through it.
        Runnable payRunnable = new AlipayPayRunnable(this, orderInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void no_success() {
        dialog.dismiss();
    }
}
