/*
 * Handles the class-list reply for SetUpObjectActivity: a success parses a GradeResponse into the
 * activity's gradeList and builds the list from it, while a failure closes the progress dialog and
 * shows a failed state that can be reloaded.
 */
package com.solteto.teacher.pages;

import android.content.Context;
import android.util.Log;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.GradeResponse;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

import java.util.ArrayList;

class ClassListCallback extends ResponseCallback {
    final SetUpObjectActivity activity;

    ClassListCallback(SetUpObjectActivity activity, Context context) {

        super(context);
        this.activity = activity;
    }


    @Override
    public void onSuccess(String s) {
        // Dismissed before parsing, so the dialog closes even when parsing the reply fails.
        activity.progressDialog.dismiss();
        Log.e("SetUpObjectActivity", "onSuccess: "+s);
        GradeResponse gradeResponse = JsonUtils.getObject(s, GradeResponse.class);
        activity.gradeList = (ArrayList) gradeResponse.getSuccess_response();
        // A null or empty list shows the no-students state, whose message tells the teacher to add
        // students under student management on the desktop version.
        if(activity.gradeList==null||activity.gradeList.isEmpty()){
            activity.showNoDataState("您还没有学生，请先到\"学生管理\"(电脑版)添加学生",R.drawable.smile_nodata);
        }
        activity.initMailList(activity.gradeList);
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        activity.progressDialog.dismiss();
        LogUtils.showToastForever(activity,"获取班级列表失败");
        activity.showLoadFailed(activity.new ReloadClickListener());
    }

}
