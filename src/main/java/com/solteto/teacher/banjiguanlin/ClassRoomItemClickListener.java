/*
 * Decides what a tap on a class row does. A class with no subject goes to the setup screen, choice
 * mode only checks the row, and otherwise the class's job and student screen opens.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.utils.StringUtils;

import java.io.Serializable;

class ClassRoomItemClickListener implements AdapterView.OnItemClickListener {
    final ClassRoomActivity activity;

    ClassRoomItemClickListener(ClassRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String subjectName = (activity.classRooms.get(position)).getSubject_name();
        // An empty subject takes priority over choice mode. The setup screen gets the row's bean
        // plus updateSubject=true and is started with request code 3.
        if (StringUtils.isEmpty(subjectName)) {
            Intent intent = new Intent(activity, ClassSetUpActiviry.class);
            intent.putExtra("classRoomBean", (Serializable) activity.classRooms.get(position));
            intent.putExtra("updateSubject", true);
            activity.startActivityForResult(intent, 3);
        } else {
            // In choice mode a tap only checks the row; a class with no students (shown as "0人")
            // is unchecked again with a warning.
            if (activity.choiceMode) {
                String studentNum1 = (activity.classRooms.get(position)).getStudent_num();
                // The student count is compared with the literal "0人", so a null count would throw
                // here.
                if (studentNum1.equals("0人")) {
                    DialogUtils.showToastAtCenterLong(activity, "该班级没有学生,需要先添加学生");
                    activity.classListView.setItemChecked(position, false);
                }
            } else {
                // The tapped row is recorded in the activity before the class screen opens.
                activity.selectedPosition = position;
                ClassroomJobAndStudentlistActivity.show(activity, (activity.classRooms.get(position)));
            }
        }
    }
}
