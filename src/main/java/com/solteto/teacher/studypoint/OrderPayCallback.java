/*
 * Turns the server's reply to a pay-order request into the next payment step, chosen by the pay
 * type of the activity's selected pay way. For type 2 it registers a local "pay_weichat" broadcast
 * receiver once, fills the activity's PayReq from the parsed results and calls
 * activity.sendWeChatPay. For type 3 it starts an AlipayRunnable on a new thread with the parsed
 * order string, and for type 12 it opens PayByParentActivity. On failure it shows the response
 * text in a dialog, then runs the superclass handling.
 */
package com.solteto.teacher.studypoint;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.bean.Weichatpay.WeichatpayJson;
import com.solteto.teacher.bean.Weichatpay.WeichatpayResult;
import com.solteto.teacher.model.json.PayJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.tencent.mm.sdk.modelpay.PayReq;

class OrderPayCallback extends ResponseCallback{

    /**
     * Shared activity state is read and written directly: selectedPayWay, payReceiver, payReq and
     * progressDialog.
     */
    final OrderActivity activity;

    OrderPayCallback(OrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String responseObject) {
        LogUtils.e("ykl", responseObject);
        // Pay types other than 2, 3 and 12 do nothing, and activity.progressDialog stays shown.
        switch (activity.selectedPayWay.getPayType()) {

            case 2:
                // The receiver is kept in an activity field, so the null check registers it only
                // on the first WeChat order, not again on repeat orders.
                if (activity.payReceiver == null) {
                    //注册微信支付广播接收器
                    IntentFilter filter = new IntentFilter("pay_weichat");
                    activity.payReceiver = new WeichatPayReceiver(this);
                    LocalBroadcastManager.getInstance(activity).registerReceiver(activity.payReceiver, filter);
                }
                ProgressDialog progressDialog = DialogHelper.showProgressDialog(activity);
                progressDialog.setMessage(activity.getResources().getString(R.string.progressDialog_getData));
                progressDialog.show();
                // A new request is built on each success, and every field is filled before
                // sendWeChatPay reads it.
                activity.payReq = new PayReq();
                // 微信支付
                WeichatpayResult weichatpayResult = JSON.parseObject(responseObject, WeichatpayJson.class).getResults();
                activity.payReq.appId = weichatpayResult.getAppid();
                activity.payReq.partnerId = weichatpayResult.getPartnerid();
                activity.payReq.prepayId = weichatpayResult.getPrepayid();
                activity.payReq.packageValue = weichatpayResult.getPackages();
                activity.payReq.nonceStr = weichatpayResult.getNoncestr();
                // PayReq takes timeStamp as a String, so the parsed timestamp is converted.
                activity.payReq.timeStamp = String.valueOf(weichatpayResult.getTimestamp());
                Log.d("-----------timeStamp", String.valueOf(weichatpayResult.getTimestamp()));
                activity.payReq.sign = weichatpayResult.getSign();
                // This method's own dialog is dismissed, and the activity's dialog is only hidden
                // so it can be shown again later.
                progressDialog.dismiss();
                activity.progressDialog.hide();
                activity.sendWeChatPay();
                break;
            case 3:
                //支付宝支付
                activity.progressDialog.hide();
                String orderStr = JSON.parseObject(responseObject, PayJson.class).getResults();
                Runnable payRunnable = new AlipayRunnable(this, orderStr);
                // The payment runs on its own thread instead of the thread that delivered this
                // callback.
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case 12:
                activity.progressDialog.hide();
                //使用父账户支付
                Intent payIntent = new Intent(activity, PayByParentActivity.class);
                // The raw response is passed unparsed under "data" for PayByParentActivity to
                // read.
                payIntent.putExtra("data", responseObject);
                activity.startActivity(payIntent);
                break;
        }
    }

    @Override
    public void onFailure(int HttpCode, String responseObject) {
        activity.progressDialog.hide();
        new AlertDialog.Builder(activity)
                .setMessage(responseObject)
                .setPositiveButton("好的", new OpenClickListener(this))
                .show();
        // Superclass failure handling runs after this dialog is shown.
        super.onFailure(HttpCode, responseObject);
    }
}
