/*
 * Completes a grade-then-subject pick. It looks up the tapped subject in the grade chosen earlier
 * through selectedIndex, stores the subject's id and name, shows grade plus subject as the class
 * label, and closes the popup.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.solteto.teacher.adapter.ColorDrawerAdapter;

class ClassAddNewSubjectItemListener implements OnItemClickListener {
    final ClassAddNewGradeItemListener owner;
    final ColorDrawerAdapter adapter;

    ClassAddNewSubjectItemListener(ClassAddNewGradeItemListener owner, ColorDrawerAdapter adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The subject id goes into teacherId. position indexes the same first subject group the
        // grade listener used to fill the list.
        owner.activity.teacherId = owner.activity.gradeBeans.get(owner.activity.selectedIndex)
                .getSubject().get(0).get(position).getSubject_id();
        owner.activity.selectedSubjectName = owner.activity.gradeBeans.get(owner.activity.selectedIndex)
                .getSubject().get(0).get(position).getSubject_name();
        // The class name is filled only when blank, so a name the user typed is kept. Example:
        // grade "A" with subject "B" gives "AB".
        if (owner.activity.classNameEdit.getText().toString().trim().equals("")) {
            owner.activity.classNameEdit.setText(owner.activity.selectedGradeName + owner.activity.selectedSubjectName);
        }
        owner.activity.classSetView.setText(owner.activity.selectedGradeName + owner.activity.selectedSubjectName);
        adapter.setSelectIndex(position);

        // Places the cursor after the last character of the name.
        owner.activity.classNameEdit.setSelection(owner.activity.classNameEdit.getText().toString().length());
        owner.activity.popupWindow.dismiss();
    }
}
