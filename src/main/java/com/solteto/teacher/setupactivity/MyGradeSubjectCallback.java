/*
 * Runs after a change to the teacher's grades and subjects succeeds. It hides the progress dialog,
 * then requests the updated grade and subject list, whose reply AddSubjectCallback applies to this
 * callback's activity. A failure only hides the dialog after the superclass handling.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.api.ResponseCallback;

class MyGradeSubjectCallback extends ResponseCallback {
    final QuestionForSubjectSetUpActivity activity;

    MyGradeSubjectCallback(QuestionForSubjectSetUpActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.progressDialog.dismiss();
        //重新获取我的年级和科目
        ApiRequests.getMyGradeAndSubject(new AddSubjectCallback(this, activity));
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
    }

}
