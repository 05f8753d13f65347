/*
 * Fills HomeWorkClassRoomListActivity's class list from the server response. It stops the
 * pull-to-refresh spinner, replaces classRooms with the parsed class details, appends the
 * comma-separated image URLs to classNames and redraws the adapter.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

import java.util.Arrays;

 class HomeworkClassListCallback extends ResponseCallback {
    final HomeWorkClassRoomListActivity activity;

    HomeworkClassListCallback(HomeWorkClassRoomListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // The spinner is stopped before parsing, so it still ends if the parsing below throws.
        activity.listView.onRefreshComplete();
        LogUtils.e("ykl","作业班级管理列表:" + result);
        activity.classRooms.clear();
        JobClassRoomJson json = JSON.parseObject(result, JobClassRoomJson.class);
        activity.classRooms.addAll(json.getResults().getClass_detail());
        // question_img_url is split on commas, so "a.png,b.png" adds two entries.
        // ShowBigImageClickListener later shows this list.
        activity.classNames.addAll(Arrays.asList(json.getResults().getQuestion_img_url().split(",")));
        activity.classRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // A failure also ends the refresh, so the list does not stay in its loading state.
        activity.listView.onRefreshComplete();
    }
}
