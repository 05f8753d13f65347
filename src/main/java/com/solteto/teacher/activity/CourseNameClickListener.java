/*
 * Opens the shared edit dialog for the course name, prefilled with the current trimmed text of
 * classNameEt.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class CourseNameClickListener implements View.OnClickListener {
    final ClassUpdateActivity activity;

    CourseNameClickListener(ClassUpdateActivity classUpdateActivity) {
        activity = classUpdateActivity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showCommonEditView(activity, "课程名称编辑", activity.classNameEt.getText().toString().trim());
    }
}
