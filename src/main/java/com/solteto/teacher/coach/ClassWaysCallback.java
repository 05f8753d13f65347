/*
 * Caches the class-ways reply, parses it into the activity's jobWays, and opens a list dialog
 * through DialogHelper.showIdentityDialog whose row taps go to IdentityItemClickListener.
 */
package com.solteto.teacher.coach;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonClassWaysBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;

class ClassWaysCallback extends ResponseCallback {
    final ApplyCoachctivity activity;

    ClassWaysCallback(ApplyCoachctivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        // Lifetime 3*24*60*60 = 259200, three days counted in seconds; the cache key comes from a
        // string resource.
        activity.cache.put(activity.getString(R.string.teacher_counps), s, 3 * 24 * 60 * 60);
        activity.jobJson = s;
        // jobJson is stored before parsing, so the raw reply stays on the activity.
        JsonClassWaysBean bean = JsonUtils.getObject(activity.jobJson, JsonClassWaysBean.class);
        activity.jobWays = bean.getResults();
        // The callback passes itself to the listener, which reaches the activity through it.
        activity.jobDialog = DialogHelper.showIdentityDialog(activity, new IdentityItemClickListener(this), activity, activity.jobWays);
    }
}
