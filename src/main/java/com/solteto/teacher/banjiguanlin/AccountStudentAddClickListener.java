/*
 * Handles a click on an account-search row's add button. It sends the student id it captured to
 * the fragment's addStudentIntoClass, together with the row position, so the reply can flag that
 * same row.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class AccountStudentAddClickListener implements View.OnClickListener {
    final AddStudentByAccountAdapter owner;
    final int position;
    final SearchStudentBean student;

    AccountStudentAddClickListener(AddStudentByAccountAdapter owner, int position,
                                   SearchStudentBean student) {
        this.owner = owner;
        this.position = position;
        this.student = student;
    }

    public void onClick(View v) {
        this.owner.fragment.addStudentIntoClass(this.position, this.student.getStudent_id());
    }
}
