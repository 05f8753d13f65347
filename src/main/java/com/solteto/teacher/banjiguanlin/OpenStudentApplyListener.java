/*
 * Opens SysNewsActivity titled "学生申请" for a result with request code 11, and the class room
 * activity receives the returned result under that code.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.hxchat.activity.SysNewsActivity;

/**
 * 打开学生申请通知界面
 */
class OpenStudentApplyListener implements View.OnClickListener {
    final ClassRoomActivity activity;
    OpenStudentApplyListener(ClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SysNewsActivity.class);
        intent.putExtra("title", "学生申请");
        activity.startActivityForResult(intent, 11);
    }
}
