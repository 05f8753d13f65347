/*
 * Opens SysNewsActivity with the title "学生申请" through startActivityForResult under request code
 * 11, so the result comes back to the class room activity under that code.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.hxchat.activity.SysNewsActivity;

/**
 * 打开学生申请通知界面
 */
class OpenStudentApplyDuplicateListener implements View.OnClickListener {
    final ClassRoomActivity activity;
    OpenStudentApplyDuplicateListener(ClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SysNewsActivity.class);
        intent.putExtra("title", "学生申请");
        activity.startActivityForResult(intent, 11);
    }
}
