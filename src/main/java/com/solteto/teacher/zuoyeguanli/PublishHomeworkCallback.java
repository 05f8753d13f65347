/*
 * Finishes publishing a homework from ArrangeHomeWorkActivity. On success it shows a centred
 * success toast, closes the loading dialog and logs the response; on failure it closes the dialog
 * after the base handling.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.utils.LogUtils;

/**
 * 发布作业的Callback
 */

class PublishHomeworkCallback extends ResponseCallback{

    final ArrangeHomeWorkActivity activity;

    PublishHomeworkCallback(ArrangeHomeWorkActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        DialogUtils.showToastAtCenterLong(activity,"布置作业成功");
        // Checking for null and isShowing skips the dismiss when the dialog was never created or
        // is already closed.
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
        LogUtils.e("ykl","布置作业:" + result);
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
            activity.loadingDialog.dismiss();
        }
    }
}
