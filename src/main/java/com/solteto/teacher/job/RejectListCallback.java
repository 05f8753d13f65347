/*
 * Receives the reject reason list and parses it into RejectBean stored on the activity. It builds
 * a RejectReasonAdapter over the results list, so the adapter and the click and submit handlers
 * all read the same item objects. Failures go straight to the base callback.
 */
package com.solteto.teacher.job;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.job.bean.RejectBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.LogUtils;

class RejectListCallback extends ResponseCallback {
    final RejectHomeworkActivity activity;
    RejectListCallback(RejectHomeworkActivity activity,Context context) {
        super(context);
        this.activity= activity;
    }
    @Override
    public void onSuccess(String response) {
        LogUtils.e("debug", response);
        activity.rejectBean = JSON.parseObject(response, RejectBean.class);
        activity.reasonAdapter = new RejectReasonAdapter(this,activity, activity.rejectBean.getResults(),
                R.layout.items_gridview);
        activity.reasonGrid.setAdapter(activity.reasonAdapter);
    }

    @Override
    public void onFailure(int errorNo, String failMsg) {
        super.onFailure(errorNo, failMsg);
    }
}
