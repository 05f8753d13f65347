/*
 * Applies a chosen user type: the label shows the chosen ParamInfo name, the same text, trimmed,
 * is saved as the user type in the application's info detail, and then the dialog closes.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.model.json.bean.ParamInfo;

class TeacherCountsItemClickListener implements AdapterView.OnItemClickListener {
    
    final TeacherCountsCallback outer;
    
    TeacherCountsItemClickListener(TeacherCountsCallback outer) {
        this.outer = outer;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reaches the activity through the callback that created this listener; position indexes
        // userTypeList, the list the dialog was built from.
        outer.activity.userTypeTv
            .setText(((ParamInfo) outer.activity.userTypeList
                .get(position)).getP_name());
        MyApplication.getInstance().getMyInfoDetail()
            .setUser_type(
                outer.activity.userTypeTv
                    .getText().toString()
                    .trim());
        outer.activity.identityDialog.dismiss();
    }
}
