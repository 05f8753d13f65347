/*
 * Handles the reply for the user-type options in MyInfomationActivirty. The raw JSON is cached
 * under the teacher_counps string key and kept in userTypeJson, then parsed into userTypeList. The
 * list is shown in an identity dialog while the overlay view is made visible. Choices made in the
 * dialog go to TeacherCountsItemClickListener.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;

class TeacherCountsCallback extends ResponseCallback {
    
    final MyInfomationActivirty activity;
    
    TeacherCountsCallback(MyInfomationActivirty activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(String response) {
        activity.responseCache.put(activity.getString(R.string.teacher_counps), response);
        activity.userTypeJson = response;
        activity.userTypeList
            = JsonUtils.getObject(activity.userTypeJson,
                JsonClassWaysBean.class)
                .getResults();
        activity.identityDialog =
            DialogHelper.showIdentityDialog(
                activity,
                new TeacherCountsItemClickListener(this),
                activity,
                activity.userTypeList);
        activity.overlayView
            .setVisibility(View.VISIBLE);
        
    }
}
