/*
 * Maps the three switch radio buttons of ClassSetUpActiviry onto the class bean's is_off value,
 * reveals the save view and logs each choice. The mapping does not follow button order: switch_0
 * stores "2", switch_1 stores "0" and switch_2 stores "1". Unknown ids change neither the bean nor
 * the save view.
 */
package com.solteto.teacher.banjiguanlin;

import android.view.View;
import android.widget.RadioGroup;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;

class ClassSetUpCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ClassSetUpActiviry activity;

    ClassSetUpCheckedListener(ClassSetUpActiviry activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.switch_0:
                LogUtils.e("ykl", "当前选择:" + "switch_0");
                activity. classRoom.setIs_off("2");
                activity. saveTv.setVisibility(View.VISIBLE);
                break;
            case R.id.switch_1:
                LogUtils.e("ykl", "当前选择:" + "switch_1");
                activity. classRoom.setIs_off("0");
                activity. saveTv.setVisibility(View.VISIBLE);
                break;
            case R.id.switch_2:
                LogUtils.e("ykl", "当前选择:" + "switch_2");
                activity. classRoom.setIs_off("1");
                activity. saveTv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
