/*
 * Handles the reply to a publish request sent from ShowPagerJobAnswerModelActivity.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;

/**
 * 发布结果回调
 */
class ShowPagerJobAnswerCallback extends ResponseCallback{
    final ShowPagerJobAnswerModelActivity activity;

    ShowPagerJobAnswerCallback(ShowPagerJobAnswerModelActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // On success, the loading dialog is closed and RESULT_OK is set before finish, so the
        // screen that started this one receives OK.
        DialogUtils.showToastAtCenter(activity, "发布成功");
        activity.dismissDialog(activity.loadingDialog);
        activity.setResult(BaseActivity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFailure(int errCode, String msg) {
        // On failure, the base handling runs first and then only the loading dialog is closed; the
        // activity stays open.
        super.onFailure(errCode, msg);
        activity.dismissDialog(activity.loadingDialog);
    }
}
