/*
 * Handles a tap on a subject in the list filled by GradeItemClickListener. It resolves the subject
 * from the grade at activity.gradePosition, stores its id and name on the activity and in
 * subjectSet, updates the grade/subject label and closes the popup.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.adapter.ColorDrawerAdapter;
import com.solteto.teacher.model.json.bean.GradeBean;
import com.solteto.teacher.model.json.bean.SubjectBean;

import java.util.List;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final ColorDrawerAdapter subjectAdapter;
    final GradeItemClickListener parent;

    SubjectItemClickListener(GradeItemClickListener gradeItemClickListener, ColorDrawerAdapter subGradeAdapter) {
        parent = gradeItemClickListener;
        subjectAdapter = subGradeAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Row index i matches the order GradeItemClickListener used when filling subjectNames from
        // the same first inner list.
        parent.activity.subjectId = ((SubjectBean) ((List) ((GradeBean) parent.activity.grades.get(parent.activity.gradePosition)).getSubject().get(0)).get(i)).getSubject_id();
        parent.activity.subjectSet.setSubject_id(parent.activity.subjectId);
        parent.activity.subjectName = ((SubjectBean) ((List) ((GradeBean) parent.activity.grades.get(parent.activity.gradePosition)).getSubject().get(0)).get(i)).getSubject_name();
        // A course name the user already entered is kept; only an empty one is filled with grade
        // plus subject, e.g. "GradeA" and "Math" give "GradeAMath" with no separator.
        if (parent.activity.classNameEt.getText().toString().trim().equals("")) {
            parent.activity.classNameEt.setText(parent.activity.gradeName + parent.activity.subjectName);
        }
        parent.activity.gradeSubjectTv.setText(parent.activity.gradeName + parent.activity.subjectName);
        subjectAdapter.setSelectIndex(i);
        // Puts the cursor after the last character so further typing appends.
        parent.activity.classNameEt.setSelection(parent.activity.classNameEt.getText().toString().length());
        parent.activity.popupWindow.dismiss();
    }
}
