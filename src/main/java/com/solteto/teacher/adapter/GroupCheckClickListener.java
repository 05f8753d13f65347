/*
 * Handles a tap on a class checkbox after its check state has changed. An empty class is refused:
 * a toast and a dialog appear and the box is unchecked again. Otherwise, checking sets the chosen
 * count to the class size, while unchecking clears the whole check map and sets the count to zero.
 * The list is then redrawn.
 */
package com.solteto.teacher.adapter;

import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.model.json.bean.GradeListBean;
import com.solteto.teacher.utils.LogUtils;

class GroupCheckClickListener implements View.OnClickListener {
    final GradeExpandableAdapter adapter;
    final int groupPosition;
    final GradeExpandableAdapter.ViewHolder holder;

    GroupCheckClickListener(GradeExpandableAdapter gradeExpandableAdapter, int i, GradeExpandableAdapter.ViewHolder viewHolder) {
        this.adapter = gradeExpandableAdapter;
        this.groupPosition = i;
        this.holder = viewHolder;
    }

    public void onClick(View v) {
        if (((GradeListBean) this.adapter.grades.get(this.groupPosition)).getStudentInfo().size() == 0) {
            Toast.makeText(this.adapter.activity, "该班没有学生,无法布置作业", Toast.LENGTH_SHORT).show();
            DialogUtils.showNoStudent(this.groupPosition, this.adapter.activity, new NoStudentDialogCallback(this));
            // Unchecking also runs GroupCheckChangeListener, which removes the class id that the
            // tap had put in the map.
            this.holder.checkBox.setChecked(false);
            return;
        }
        LogUtils.e("ykl", "点击了" + v.getTag());
        if (this.holder.checkBox.isChecked()) {
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).setChooseNum(((GradeListBean) this.adapter.grades.get(this.groupPosition)).getStudentInfo().size());
        } else {
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).getIsCheckMap().clear();
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).setChooseNum(0);
        }
        this.adapter.notifyDataSetChanged();
    }
}
