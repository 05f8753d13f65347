/*
 * When save is clicked, reads the remark field, trims surrounding whitespace and hands the text to
 * updateRemark. A blank field is passed on as "".
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

/**
 * 备注保存按钮的事件
 */
class RemarkSaveClickListener implements android.view.View.OnClickListener {
    final UpdateRemarkStudentActivity activity;

    RemarkSaveClickListener(UpdateRemarkStudentActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        String remark = this.activity.remarkEdit.getText().toString().trim();
        this.activity.updateRemark(remark);
    }
}
