/*
 * On a successful submit, shows a toast, shows the reviewing badge and sets subjectChanged. For a
 * first application, it keeps the new record id from the reply, which is the id CoachApi.submit's
 * update branch sends.
 */
package com.solteto.teacher.coach;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.school.R;

import java.util.Map;

class SubmitApplyCallback extends ResponseCallback {
    final ApplyCoachctivity activity;

    SubmitApplyCallback(ApplyCoachctivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        DialogUtils.showToastAtCenterLong(activity, "提交成功");
        activity.stateView.setVisibility(View.VISIBLE);
        activity.subjectChanged = true;
        activity.stateView.setBackgroundResource(R.drawable.ic_examining);
        if (activity.isNew) {
            FirstApplyResult result = JSON.parseObject(s, FirstApplyResult.class);
            Map<String, String> map = result.getResults();
            // A reply without a results map leaves applyId as it was, yet isNew is still cleared
            // below.
            if (map != null) {
                activity.applyId = map.get("id");
            }
        }
        activity.isNew = false;
    }
}
