/*
 * Handles the reply for the degree options in MyInfomationActivirty. The raw JSON is cached under
 * the teacher_degree string key and kept in degreeJson, then parsed into degreeList. The list is
 * shown in an identity dialog with the overlay visible. Choices made in the dialog go to
 * TeacherDegreeItemClickListener.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;

class TeacherDegreeCallback extends ResponseCallback {
    
    final MyInfomationActivirty activity;
    
    TeacherDegreeCallback(MyInfomationActivirty activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String response) {
        
        activity.responseCache.put(activity.getString(R.string.teacher_degree), response);
        activity.degreeJson = response;
        activity.degreeList
            = JsonUtils.getObject(activity.degreeJson,
                JsonClassWaysBean.class)
                .getResults();
        // identityDialog is the same field the user-type callback writes, so the item listener
        // dismisses whichever dialog was stored there last.
        activity.identityDialog =
            DialogHelper.showIdentityDialog(
                activity,
                new TeacherDegreeItemClickListener(this),
                activity,
                activity.degreeList);
        activity.overlayView
            .setVisibility(View.VISIBLE);
    }
}
