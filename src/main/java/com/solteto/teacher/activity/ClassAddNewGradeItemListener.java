/*
 * Handles a tap on a grade in the drawer list. It records the chosen grade's id and name on the
 * class-creation screen, highlights the row, then fills the subject list from the grade's first
 * subject group and wires a ClassAddNewSubjectItemListener that completes the selection.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solteto.teacher.adapter.ColorDrawerAdapter;
import com.solteto.teacher.adapter.DrawerListAdapter;

/** 年级listener */
class ClassAddNewGradeItemListener implements OnItemClickListener {
    final ClassAddNewActivity activity;
    final DrawerListAdapter adapter;

    ClassAddNewGradeItemListener(ClassAddNewActivity activity, DrawerListAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The grade id is stored in schoolId. selectedIndex is kept so the subject listener can
        // find the same grade later.
        activity.schoolId = activity.gradeBeans.get(position).getGrade_id();
        activity.selectedGradeName = activity.gradeBeans.get(position).getGrade_name();
        activity.classSetView.setText(activity.gradeBeans.get(position).getGrade_name());
        activity.selectedIndex = position;
        adapter.setSelectIndex(position);
        // Cleared first so subject names from a previously picked grade do not remain.
        activity.subjectNames.clear();
        activity.subListView.setVisibility(View.VISIBLE);
        // Only group get(0) of getSubject is read, so the grade must have at least one subject
        // group.
        for (int i = 0; i < activity.gradeBeans.get(position).getSubject().get(0)
                .size(); i++) {
            activity.subjectNames.add(activity.gradeBeans.get(position).getSubject()
                    .get(0).get(i).getSubject_name());
        }
        ColorDrawerAdapter adapter1 = new ColorDrawerAdapter(activity, activity.subjectNames,
                0);
        activity.subListView.setAdapter(adapter1);
        // A new adapter and listener are built on each grade tap, so the subject highlight starts
        // fresh for every grade.
        activity.subListView.setOnItemClickListener(new ClassAddNewSubjectItemListener(this,
                adapter1));
    }
}
