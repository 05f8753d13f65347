/*
 * Handles the reply to the follow-up request for the teacher's grades and subjects: it passes the
 * JSON to the activity reached through the parent callback, then shows a toast saying the subject
 * was added.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class AddSubjectCallback extends ResponseCallback {
    final MyGradeSubjectCallback parent;

    AddSubjectCallback(MyGradeSubjectCallback parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        parent.activity.getMySubjectAndGradeFromJson(result);
        LogUtils.showToast(parent.activity, "添加成功");
    }

}
