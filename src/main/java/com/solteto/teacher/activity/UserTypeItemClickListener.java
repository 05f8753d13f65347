/*
 * Item handler for the identity dialog that sets degreeTv to the name of the ParamInfo at the
 * tapped position in degreeList and then dismisses identityDialog.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solteto.teacher.model.json.bean.ParamInfo;

class UserTypeItemClickListener implements AdapterView.OnItemClickListener {
    
    final MyInfomationActivirty activity;
    
    UserTypeItemClickListener(MyInfomationActivirty activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.degreeTv
            .setText(((ParamInfo) activity.degreeList.get(position))
                .getP_name());
        activity.identityDialog.dismiss();
    }
}
