/*
 * On success, parses the user's chosen subjects and grades from the reply first and only then asks
 * the activity to load the system's subject and grade list. Failure is left to the base handling.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class SubjectGradeCallback extends ResponseCallback {

    final QuestionForSubjectSetUpActivity activity;

    SubjectGradeCallback(QuestionForSubjectSetUpActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.getMySubjectAndGradeFromJson(result);// 获取已选科目和年级信息
        activity.getSystemSubjectAndGrade();

    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
    }
}
