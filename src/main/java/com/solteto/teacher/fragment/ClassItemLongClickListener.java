/*
 * Opens a two-item chooser (edit, delete) when a class row is long-pressed, unless the row's grade
 * tag equals 2. The subject index stored on the row goes to ClassActionDialogListener.
 */
package com.solteto.teacher.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.school.R;

class ClassItemLongClickListener implements
        AdapterView.OnItemLongClickListener {
    final ClassListFragment fragment;

    ClassItemLongClickListener(ClassListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        // A missing tag makes this Integer unboxing throw NullPointerException.
        int grade = (Integer) view
                .getTag(R.id.tv_grade_items_parents_class_list_fragment);
        if (grade != 2) {
            int pos = (Integer) view
                    .getTag(R.id.tv_subject_items_parents_class_list_fragment);
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    fragment.getActivity());
            String[] items = {"编辑", "删除"};
            builder.setItems(items, new ClassActionDialogListener(this, pos));
            builder.create().show();
        }
        // Returns true in every case, so the long press is always consumed, even for grade-2 rows
        // where no chooser appears.
        return true;
    }
}
