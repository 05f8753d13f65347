/*
 * Handles the server reply to a UnionPay order request. It extracts the transaction number, saves
 * it on the activity, closes the progress dialog and launches the UnionPay payment screen with
 * that number. A non-success reply only closes the dialog.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.unionpay.UnionpayJson;
import com.solteto.teacher.utils.JsonUtils;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

class UnionpayCallback extends ResponseCallback {
    final PayCollectionActivity activity;
    final ProgressDialog dialog;

    UnionpayCallback(PayCollectionActivity activity, Context context, ProgressDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onSuccess(String str) {
        UnionpayJson json = JsonUtils.getObject(str, UnionpayJson.class);
        // The launch call below reads this same activity field, so it has to be set first; it also
        // replaces any number left from an earlier reply.
        activity.extraText = json.getResults().getTn();
        dialog.dismiss();
        UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, activity.extraText, "01");
    }

    @Override
    protected void no_success() {
        dialog.dismiss();
    }
}
