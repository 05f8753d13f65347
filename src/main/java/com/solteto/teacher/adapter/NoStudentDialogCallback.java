/*
 * Confirm handler for the no-student dialog. OK opens the student list for the class at the
 * listener's group position, passing its class id and name; cancel does nothing.
 */
package com.solteto.teacher.adapter;

import com.solteto.teacher.banjiguanlin.StudentListActivity;
import com.solteto.teacher.commom.ConfirmCallback;
import com.solteto.teacher.model.json.bean.GradeListBean;

class NoStudentDialogCallback implements ConfirmCallback {
    /**
     * The adapter and group position are reached through this listener.
     */
    final GroupCheckClickListener clickListener;

    NoStudentDialogCallback(GroupCheckClickListener groupCheckClickListener) {
        this.clickListener = groupCheckClickListener;
    }

    public void onOk() {
        StudentListActivity.showStudentList(this.clickListener.adapter.activity, ((GradeListBean) this.clickListener.adapter.grades.get(this.clickListener.groupPosition)).getClassid(), ((GradeListBean) this.clickListener.adapter.grades.get(this.clickListener.groupPosition)).getClass_name());
    }

    public void onCancel() {
    }
}
