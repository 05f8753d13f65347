/*
 * Handles a tap on a grade. It saves the checked subject positions of the grade being left, swaps
 * the subject list to the set for the tapped grade, and restores any positions saved earlier for
 * that grade. Saved selections live in the selector's per-grade map keyed by grade id, which
 * SubjectItemClickListener also reads when counting. A grade id of -1 means no grade is chosen
 * yet, so nothing is saved on the first tap.
 */
package com.solteto.teacher.commom;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.coach.GradeSubjectSelector;

import java.util.List;

final class GradeItemClickListener implements AdapterView.OnItemClickListener {
    final GradeSubjectSelector gradeSelector;
    final GridView gridView;
    final List subjectList;
    final List highSchoolSubjects;
    final BaseListAdapter adapter;
    final List primarySubjects;

    GradeItemClickListener(GradeSubjectSelector gradeSelector, GridView gridView, List subjectList, List highSchoolSubjects, BaseListAdapter adapter, List primarySubjects) {
        this.gradeSelector = gradeSelector;
        this.gridView = gridView;
        this.subjectList = subjectList;
        this.highSchoolSubjects = highSchoolSubjects;
        this.adapter = adapter;
        this.primarySubjects = primarySubjects;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (gradeSelector.getGradeId() != -1) {
            //记录上次选择的学科位置
            gradeSelector.getGradeSparseBooleanArray().put(gradeSelector.getGradeId(), gridView.getCheckedItemPositions().clone());
        }

        gridView.clearChoices();


        // The tapped position becomes a grade id through gradeIdByIndex. Only position 2 gets the
        // high-school subjects; every other position gets the primary list.
        int gradeId = GradeSubjectSelector.gradeIdByIndex.get(position).intValue();
        gradeSelector.gradeChecked.put(gradeId, true);

        if (position == 2) {
            subjectList.clear();
            subjectList.addAll(highSchoolSubjects);
            adapter.notifyDataSetChanged();
        } else {
            subjectList.clear();
            subjectList.addAll(primarySubjects);
            adapter.notifyDataSetChanged();
        }
        gradeSelector.setGradeId(gradeId);

        // Only positions saved as true are re-checked, and the adapter is then refreshed so the
        // grid redraws them.
        if (gradeSelector.getGradeSparseBooleanArray().containsKey(gradeId)) {
            //恢复以前的学科选择
            SparseBooleanArray sba = (SparseBooleanArray) gradeSelector.getGradeSparseBooleanArray().get(gradeId);
            for (int i = 0; i < sba.size(); i++) {
                if (sba.valueAt(i)) {
                    gridView.setItemChecked(sba.keyAt(i), true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}
