/*
 * Shows the chosen degree's name from degreeList in degreeTv and closes the identity dialog;
 * unlike the user-type listener, it saves nothing into the application's info detail.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.model.json.bean.ParamInfo;

class TeacherDegreeItemClickListener implements AdapterView.OnItemClickListener {
    
    final TeacherDegreeCallback outer;
    
    TeacherDegreeItemClickListener(TeacherDegreeCallback outer) {
        this.outer = outer;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
        outer.activity.degreeTv
            .setText(((ParamInfo) outer.activity.degreeList
                .get(position)).getP_name());
        outer.activity.identityDialog.dismiss();
    }
}
