/*
 * Handles a tap on a subject and holds the total checked subjects across all grades to three. It
 * rebuilds the selector's subjectChecked map from the saved per-grade selections plus the grid's
 * current checks, keyed by grade id and subject position joined as text. It then counts the true
 * entries. If the count is over three, it unchecks the tapped subject and shows a toast. In every
 * case it reports the final count and the tapped position to the selector.
 */
package com.solteto.teacher.commom;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.solteto.teacher.coach.GradeSubjectSelector;

final class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final GradeSubjectSelector gradeSelector;
    final GridView gridView;
    final Activity activity;

    SubjectItemClickListener(GradeSubjectSelector gradeSelector, GridView gridView, Activity activity) {
        this.gradeSelector = gradeSelector;
        this.gridView = gridView;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //把各学段记录的学科选中状态同步到map中
        for (Integer key : gradeSelector.getGradeSparseBooleanArray().keySet()) {
            SparseBooleanArray sba = (SparseBooleanArray) gradeSelector.getGradeSparseBooleanArray().get(key);
            for (int i = 0; i < sba.size(); i++) {
                // Keys join grade id and position as text, e.g. grade 3 and position 12 give
                // "312".
                gradeSelector.subjectChecked.put(key + "" + sba.keyAt(i), sba.valueAt(i));
            }
        }

        SparseBooleanArray stateCheckedMap = this.gridView.getCheckedItemPositions();
        for (int i = 0; i < stateCheckedMap.size(); i++) {
            if (stateCheckedMap.valueAt(i)) {
                gradeSelector.subjectChecked.put(gradeSelector.getGradeId() + "" + stateCheckedMap.keyAt(i), true);
            } else {
                gradeSelector.subjectChecked.put(gradeSelector.getGradeId() + "" + stateCheckedMap.keyAt(i), false);
            }
        }

        // The tapped view's activated state sets the final value for the tapped subject, replacing
        // what the grid reported for it.
        gradeSelector.subjectChecked.put(gradeSelector.getGradeId() + "" + position, view.isActivated());

        //---------计算所有选中的学科数-----------------------
        //遍历map取出所有的checked条目，检查是否超过三个
        int checkedCount = 0;
        for (Boolean checked : gradeSelector.subjectChecked.values()) {
            checkedCount = checked ? checkedCount + 1 : checkedCount;
        }

        // Only the tapped subject is unchecked, so the count drops by exactly one, e.g. four true
        // entries become three.
        if (checkedCount > 3) {
            DialogUtils.showToastAtCenter(activity, "最多只能选择3个学科");
            this.gridView.setItemChecked(position, false);
            gradeSelector.subjectChecked.put(gradeSelector.getGradeId() + "" + position, false);

            //重置checked数量
            checkedCount = checkedCount - 1;
        }

        gradeSelector.setSelectCount(checkedCount);
        gradeSelector.setSubjectSelectPostion(position);
    }
}
