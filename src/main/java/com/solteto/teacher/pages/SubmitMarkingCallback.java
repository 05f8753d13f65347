/*
 * Handles the reply to submitting a marked homework. A body containing success_response shows a
 * success toast, returns result code 5005 with a finish extra and closes JudgingCardActivity. Any
 * other body, or a network failure, only shows a failure toast.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.LoginCheckCallBack;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;

class SubmitMarkingCallback extends LoginCheckCallBack {
    final SubmitMarkingListener listener;

    SubmitMarkingCallback(SubmitMarkingListener listener, Context context) {

        super(context);
        this.listener = listener;
    }


    @Override
    public void onSuccess(String s) {
        // This is a plain substring test, so any body that mentions success_response counts as
        // success.
        if (s.contains("success_response")){
            LogUtils.showToastForever(listener.activity,"成功");
            Intent intent = new Intent();
            intent.putExtra("finish","finish");
            listener.activity.setResult(5005,intent);
            listener.activity.finish();
        } else {
            LogUtils.showToast(listener.activity,"失败");
        }
        LogUtils.e("ykl",s);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.showToast(listener.activity,e+"失败"+s);
    }
}
