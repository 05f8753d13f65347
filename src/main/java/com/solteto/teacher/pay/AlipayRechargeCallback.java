/*
 * Receives the server's order info for an Alipay recharge, closes the progress dialog and starts
 * AlipayPayRunnable on a new thread with that order string.
 */
package com.solteto.teacher.pay;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.PayJson;
import com.solteto.teacher.utils.JsonUtils;

class AlipayRechargeCallback extends ResponseCallback {
    final RechargeActivity activity;
    final ProgressDialog dialog;

    AlipayRechargeCallback(RechargeActivity activity, Context context,  ProgressDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String result) {
        final String orderInfo = JsonUtils.getObject(result, PayJson.class).getResults();
        dialog.dismiss();
        // The payment runs on its own thread, so this callback returns at once and the outcome
        // arrives later through the activity's handler.
        new Thread(new AlipayPayRunnable(this, orderInfo)).start();
    }
}
