/*
 * Records a class checkbox's state in that class's check map, keyed by the class id: checked puts
 * true, unchecked removes the key. Student entries are left alone; GroupCheckClickListener clears
 * them on uncheck.
 */
package com.solteto.teacher.adapter;

import android.widget.CompoundButton;

import com.solteto.teacher.model.json.bean.GradeListBean;
import com.solteto.teacher.utils.LogUtils;

class GroupCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GradeExpandableAdapter adapter;
    final int groupPosition;

    GroupCheckChangeListener(GradeExpandableAdapter gradeExpandableAdapter, int i) {
        this.adapter = gradeExpandableAdapter;
        this.groupPosition = i;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The tag is the class id set in getGroupView.
        int key = Integer.parseInt(buttonView.getTag().toString());
        if (isChecked) {
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).getIsCheckMap().put(key, Boolean.valueOf(isChecked));
        } else {
            ((GradeListBean) this.adapter.grades.get(this.groupPosition)).getIsCheckMap().remove(Integer.valueOf(key));
        }
        LogUtils.e("ykl", "点击了---" + key + isChecked);
    }
}
