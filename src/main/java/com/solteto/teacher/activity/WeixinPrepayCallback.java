/*
 * Handles the server reply to a WeChat prepay request. It copies each returned field into the
 * activity's shared payRequest, then closes the progress dialog and calls sendWechatRequest. A
 * non-success reply only closes the dialog and leaves payRequest untouched.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.Weichatpay.WeichatpayResult;
import com.solteto.teacher.bean.Weichatpay.WeichatpayJson;
import com.solteto.teacher.utils.JsonUtils;

class WeixinPrepayCallback extends ResponseCallback {
    final PayCollectionActivity activity;
    final ProgressDialog dialog;

    WeixinPrepayCallback(PayCollectionActivity activity, Context context, ProgressDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onSuccess(String str) {
        WeichatpayJson json = JsonUtils.getObject(str, WeichatpayJson.class);
        WeichatpayResult po = json.getResults();
        // payRequest lives on the activity, so these assignments overwrite any values left from an
        // earlier prepay reply, and sendWechatRequest runs only after all of them are set.
        activity.payRequest.appId = po.getAppid();
        activity.payRequest.partnerId = po.getPartnerid();
        activity.payRequest.prepayId = po.getPrepayid();
        activity.payRequest.packageValue = po.getPackages();
        activity.payRequest.nonceStr = po.getNoncestr();
        // The numeric timestamp is turned into text with String.valueOf, and the same value is
        // logged for debugging.
        activity.payRequest.timeStamp = String.valueOf(po.getTimestamp());
        Log.d("-----------timeStamp", String.valueOf(po.getTimestamp()));
        activity.payRequest.sign = po.getSign();
        dialog.dismiss();
        activity.sendWechatRequest();
    }

    @Override
    protected void no_success() {
        dialog.dismiss();
    }
}
