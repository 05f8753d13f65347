/*
 * Handles the class list response for SetUpObjectActivity. On success it closes the progress
 * dialog, stores the parsed list in gradeList, switches between the empty view and the set-up
 * button, and passes the list to initMailList. On failure it shows a toast and a load-failed view
 * whose retry listener is the activity's ReloadClickListener.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.GradeResponse;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

import java.util.ArrayList;

class ClassListCallback extends ResponseCallback {
    final SetUpObjectActivity activity;


    ClassListCallback(SetUpObjectActivity setUpObjectActivity, Context context) {
        super(context);
        activity = setUpObjectActivity;
    }

    @Override
    public void onSuccess(String response) {
        activity.progressDialog.dismiss();
        Log.e("SetUpObjectActivity", "onSuccess: " + response);
        GradeResponse gradeResponse = JsonUtils.getObject(response, GradeResponse.class);
        // The raw cast lets gradeList hold whatever list the response type returns.
        activity.gradeList = (ArrayList) gradeResponse.getSuccess_response();
        // A null list and an empty list are treated alike: the empty view shows and the set-up
        // button hides.
        if (activity.gradeList != null && !activity.gradeList.isEmpty()) {
            activity.emptyView.setVisibility(View.GONE);
            activity.setUpButton.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.setUpButton.setVisibility(View.GONE);
        }
        // Runs in both branches, so initMailList also receives null when the response has no list.
        activity.initMailList(activity.gradeList);
    }

    @Override
    public void onFailure(int code) {
        // The base class handles the failure code first; only then is the dialog closed.
        super.onFailure(code);
        activity.progressDialog.dismiss();
        LogUtils.showToastForever(activity, "获取班级列表失败");
        activity.showLoadFailed(activity.new ReloadClickListener());
    }
}
