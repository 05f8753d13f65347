/*
 * Handles a click on a contact row's add button. It sends that contact's student id and the row
 * position to the fragment's addStudentIntoClass, so ContactAddCallback can flag the same row.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;

class ContactAddClickListener implements View.OnClickListener {
    final ContactStudentAdapter adapter;
    final int position;
    final StudentInfoBean student;

    ContactAddClickListener(ContactStudentAdapter adapter, int position,
                            StudentInfoBean student) {
        this.adapter = adapter;
        this.position = position;
        this.student = student;
    }

    public void onClick(View v) {
        this.adapter.fragment.addStudentIntoClass(this.position, this.student.getStudent_id());
    }
}
