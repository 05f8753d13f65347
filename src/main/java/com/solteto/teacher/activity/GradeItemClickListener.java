/*
 * Handles a tap on a grade in the class edit screen's grade list. It records the grade id, name
 * and position on the activity and in subjectSet, marks the row selected and rebuilds subjectNames
 * from that grade. The subject list then becomes visible with a new adapter whose taps go to
 * SubjectItemClickListener.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.adapter.ColorDrawerAdapter;
import com.solteto.teacher.adapter.DrawerListAdapter;
import com.solteto.teacher.model.json.bean.GradeBean;
import com.solteto.teacher.model.json.bean.SubjectBean;

import java.util.List;

class GradeItemClickListener implements AdapterView.OnItemClickListener {
    final ClassUpdateActivity activity;
    final DrawerListAdapter gradeAdapter;

    GradeItemClickListener(ClassUpdateActivity classUpdateActivity, DrawerListAdapter DrawerListAdapter) {
        activity = classUpdateActivity;
        gradeAdapter = DrawerListAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.gradeId = ((GradeBean) activity.grades.get(i)).getGrade_id();
        activity.gradeName = ((GradeBean) activity.grades.get(i)).getGrade_name();
        // SubjectItemClickListener reads gradePosition to find the subject list for the tapped
        // subject.
        activity.gradePosition = i;
        activity.subjectSet.setGrade_id(activity.gradeId);
        gradeAdapter.setSelectIndex(i);
        // Cleared first so subjects from a previously tapped grade do not pile up in the list.
        activity.subjectNames.clear();
        activity.subGradeListView.setVisibility(View.VISIBLE);
        // Expects getSubject() to hold at least one element, itself a List of SubjectBean; only
        // that first inner list is read.
        for (int i2 = 0; i2 < ((List) ((GradeBean) activity.grades.get(i)).getSubject().get(0)).size(); i2++) {
            activity.subjectNames.add(((SubjectBean) ((List) ((GradeBean) activity.grades.get(i)).getSubject().get(0)).get(i2)).getSubject_name());
        }
        ColorDrawerAdapter subGradeAdapter = new ColorDrawerAdapter(activity, activity.subjectNames, 0);
        activity.subGradeListView.setAdapter(subGradeAdapter);
        activity.subGradeListView.setOnItemClickListener(new SubjectItemClickListener(this, subGradeAdapter));
    }
}
