/*
 * Opens the homework-arranging screen for the class shown in a ClassRoomJobListFragment. It does
 * so only when the hosting activity reports at least one student, and otherwise shows a toast.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.zuoyeguanli.ArrangeHomeWorkActivity;

import java.util.ArrayList;

class ArrangeHomeWorkClickListener implements View.OnClickListener {
    final ClassRoomJobListFragment fragment;

    ArrangeHomeWorkClickListener(ClassRoomJobListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // pageNo is reset to 1 on every tap. ClassRoomJobListCallback clears the job list when
        // pageNo is 1, so the next load replaces the list instead of appending to it.
        fragment.pageNo = 1;
        // The cast requires the fragment to be hosted by ClassroomJobAndStudentlistActivity; the
        // student count comes from that activity.
        if (((ClassroomJobAndStudentlistActivity) fragment.getActivity()).getSudentCount() == 0) {
            DialogUtils.showToastAtCenterLong(fragment.getContext(), "该班没有学生,请先在(学生列表)中添加学生");
        } else {
            Intent intent = new Intent(fragment.getActivity(), ArrangeHomeWorkActivity.class);
            // The target screen receives a one-element list holding only this class's id and name.
            // The list is wrapped in a Bundle under "gradeList", and the class id is also sent as
            // "classIdJsons".
            ArrayList<ClassRoomBean> classRoomBeans = new ArrayList<ClassRoomBean>();
            ClassRoomBean classRoomBean = new ClassRoomBean();
            classRoomBeans.add(classRoomBean);
            classRoomBean.setId(fragment.classId);
            classRoomBean.setClass_name(fragment.extraArg);
            Bundle bundle = new Bundle();
            bundle.putSerializable("gradeList", classRoomBeans);
            intent.putExtra("gradeList", bundle);
            intent.putExtra("classIdJsons", fragment.classId);
            fragment.startActivity(intent);
        }
    }
}
