/*
 * Shows the new class number once the server confirms a class was created, and reports a failure
 * in an error dialog. The success reply is parsed with fastjson into ClassRoomBeanJson, and a
 * message containing the class name and id is built. The dialog gets an ActivityCloseClickListener
 * that wraps this callback.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;

class AddClassCallback extends ResponseCallback {

    final AddClassActivity activity;

    AddClassCallback(AddClassActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ClassRoomBeanJson bean = JSON.parseObject(result, ClassRoomBeanJson.class);
        String start = "您新建的\"" + bean.getResults().getClass_name() + "\",班级号为";
        // startSize and endSize bracket the id inside the message. For example, a 12-character
        // prefix followed by id "305" gives 12 and 15, and both are passed to showClassId with the
        // full text.
        int startSize = start.length();
        String s = start + bean.getResults().getId();
        int endSize = s.length();
        String stringBuilder = s + ",将此班级号告诉学生即可加入该班级";
        DialogUtils.showClassId(activity, startSize, endSize, stringBuilder, new ActivityCloseClickListener(this));
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);
        // The error dialog is skipped when the activity is already finishing.
        if (!activity.isFinishing()) {
            activity.showErrorDialog(errorCode, msg);
        }
    }
}
