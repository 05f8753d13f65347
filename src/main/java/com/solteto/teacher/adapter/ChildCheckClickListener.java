/*
 * Refreshes a class's chosen count after a student checkbox tap by setting it to the size of the
 * class's check map, then redraws the list.
 */
package com.solteto.teacher.adapter;

import android.view.View;

import com.solteto.teacher.model.json.bean.GradeListBean;
import com.solteto.teacher.utils.LogUtils;

class ChildCheckClickListener implements View.OnClickListener {
    final GradeExpandableAdapter adapter;
    final int groupPosition;

    ChildCheckClickListener(GradeExpandableAdapter gradeExpandableAdapter, int i) {
        this.adapter = gradeExpandableAdapter;
        this.groupPosition = i;
    }

    public void onClick(View v) {
        LogUtils.e("ykl", "点击了" + v.getTag());
        ((GradeListBean) this.adapter.grades.get(this.groupPosition)).setChooseNum(((GradeListBean) this.adapter.grades.get(this.groupPosition)).getIsCheckMap().size());
        // CompoundButton toggles before it calls click listeners, so the count read above already
        // includes ChildCheckChangeListener's change to the map.
        this.adapter.notifyDataSetChanged();
    }
}
