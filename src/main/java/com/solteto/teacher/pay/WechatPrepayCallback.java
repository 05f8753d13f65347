/*
 * Handles the server's prepay response for a WeChat payment. It parses the JSON and copies each
 * signing field into the recharge activity's shared payReq object. It then dismisses the progress
 * dialog and asks the activity to send the request. payReq must already exist on the activity when
 * this runs, because its fields are assigned directly.
 */
package com.solteto.teacher.pay;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.Weichatpay.WeichatpayJson;
import com.solteto.teacher.bean.Weichatpay.WeichatpayResult;
import com.solteto.teacher.utils.JsonUtils;

class WechatPrepayCallback extends ResponseCallback {
    final RechargeActivity activity;
    final ProgressDialog progressDialog;

    WechatPrepayCallback(RechargeActivity activity, Context context, ProgressDialog progressDialog) {
        super(context);
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(String jsonData) {
        WeichatpayJson wxPayJson = JsonUtils.getObject(jsonData, WeichatpayJson.class);
        WeichatpayResult wxPayResult = wxPayJson.getResults();

        activity.payReq.appId = wxPayResult.getAppid();
        activity.payReq.partnerId = wxPayResult.getPartnerid();
        activity.payReq.prepayId = wxPayResult.getPrepayid();
        activity.payReq.packageValue = wxPayResult.getPackages();
        activity.payReq.nonceStr = wxPayResult.getNoncestr();
        // The request carries timeStamp as a string, so the numeric server value is converted.
        activity.payReq.timeStamp = String.valueOf(wxPayResult.getTimestamp());

        Log.d("-----------timeStamp", String.valueOf(wxPayResult.getTimestamp()));
        activity.payReq.sign = wxPayResult.getSign();
        this.progressDialog.dismiss();

        // Called last, so every field, the signature included, is set before sending.
        activity.sendWeixinPayRequest();
    }
}
