/*
 * Keeps a class's check map in step with a student checkbox. Checking stores the student id as
 * true. Unchecking removes that id and also the class's own id entry, so the class no longer
 * counts as wholly ticked.
 */
package com.solteto.teacher.adapter;

import android.widget.CompoundButton;

import com.solteto.teacher.model.json.bean.GradeListBean;

class ChildCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GradeExpandableAdapter adapter;
    final int groupPosition;

    ChildCheckChangeListener(GradeExpandableAdapter gradeExpandableAdapter, int i) {
        this.adapter = gradeExpandableAdapter;
        this.groupPosition = i;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag holds the student id set in getChildView; a non-numeric tag makes parseInt
        // throw.
        int key = Integer.parseInt(buttonView.getTag().toString());
        if (isChecked) {
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).getIsCheckMap().put(key, Boolean.valueOf(isChecked));
        } else {
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).getIsCheckMap().remove(Integer.valueOf(key));
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).getIsCheckMap().remove(Integer.valueOf(Integer.parseInt(((GradeListBean) this.adapter.grades.get(this.groupPosition)).getClassid())));
        }
    }
}
