/*
 * Replaces ClassRoomStudentListActivity's students with the parsed results, redraws the adapter
 * and ends the pull-to-refresh spinner. A failure only ends the spinner, after the base handling.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

/**
 * 学生列表获取回调
 */

 class StudentListCallback extends ResponseCallback {
    final ClassRoomStudentListActivity activity;

    StudentListCallback(ClassRoomStudentListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        LogUtils.e("ykl","获取到的班级学生作业完成列表:" + result);
        activity.students.clear();
        StudentJobClassRoomJson json = JSON.parseObject(result, StudentJobClassRoomJson.class);
        // With no results the list stays cleared, so the screen shows an empty list rather than
        // the previous students.
        if (json.getResults() != null) {
            activity.students.addAll(json.getResults());
        }
        activity.studentAdapter.notifyDataSetChanged();
        // The spinner ends only after parsing, so an exception while parsing would leave it
        // running.
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        activity.listView.onRefreshComplete();
    }
}
