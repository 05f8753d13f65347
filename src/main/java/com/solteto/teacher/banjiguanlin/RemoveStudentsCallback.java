/*
 * After the server removes students, drops them from the fragment's list, clears the list's
 * checked items, sets dataChanged and redraws. If no students remain, it resets the bottom bar:
 * edit and delete are hidden, the edit text is reset, and the add button is relabelled and shown.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;

import java.util.List;

/**
 * 删除学生的回调
 */
class RemoveStudentsCallback extends ResponseCallback {
    final StudentListFragment fragment;
    final List removedStudents;

    RemoveStudentsCallback(StudentListFragment fragment, Context ctx, List students) {
        super(ctx);
        this.fragment = fragment;
        this.removedStudents = students;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(String responseStr) {
        if (this.fragment.getActivity() != null) {
            // removeAll deletes every element that equals one in removedStudents, so the first
            // pass removes them all; the loop condition is re-read against the shrinking list on
            // each pass.
            for (int i = 0; i < this.fragment.students.size(); i++) {
                this.fragment.students.removeAll(this.removedStudents);
            }
            // clearChoices is called so that checked positions do not stay on rows that have
            // shifted after the removal.
            this.fragment.listView.clearChoices();
            this.fragment.dataChanged = true;
            this.fragment.adapter.notifyDataSetChanged();
            if (this.fragment.students.size() == 0) {
                this.fragment.operationLayout.setVisibility(View.VISIBLE);
                this.fragment.editView.setText("编辑");
                this.fragment.editView.setVisibility(View.GONE);
                this.fragment.deleteView.setVisibility(View.GONE);
                this.fragment.addView.setText("添加学生");
                this.fragment.addView.setVisibility(View.VISIBLE);
            }
        }
    }
}
