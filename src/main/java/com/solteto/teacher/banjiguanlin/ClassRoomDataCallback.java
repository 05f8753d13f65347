/*
 * Handles the class list API response by parsing the JSON into a TeatherAndClassRoomBeanJson,
 * setting the empty-list text and unread badge, and then replacing the activity's class list and
 * refreshing its adapter. onFailure is empty, so a failed request leaves the current list and
 * badge unchanged.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.application.MyApplication;
import com.lidroid.xutils.exception.HttpException;

/**
 * 班级数据接口的回调方法
 */
class ClassRoomDataCallback extends ResponseCallback {
    final ClassRoomActivity activity;
    ClassRoomDataCallback(ClassRoomActivity activity, Context ctx) {
        super(ctx);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String arg0) {
        TeatherAndClassRoomBeanJson bean = JSON.parseObject(arg0,
                TeatherAndClassRoomBeanJson.class);
        // The server text holds literal backslash-n and backslash-t sequences, which are turned
        // into real newline and tab characters before display.
        activity.emptyListView.setText(bean.getErr_info().replace("\\n", "\n").replace("\\t", "\t"));
        // Read status 2 shows the badge with the count, so read_nums 5 becomes "5". Any other
        // status hides the badge and sets unreadCount to "" and imageHeight to 0.
        if(bean.getResults().getRead_status()==2){
            activity.noteRedTips.setVisibility(View.VISIBLE);
            ClassRoomActivity.unreadCount = bean.getResults().getRead_nums()+"";
            activity.noteRedTips.setText(ClassRoomActivity.unreadCount );
            MyApplication.imageHeight= bean.getResults().getRead_nums();
        }else{
            ClassRoomActivity.unreadCount = "";
            activity.noteRedTips.setVisibility(View.GONE);
            MyApplication.imageHeight=0;
        }
        // 数据
        activity.classRooms.clear();
        // The list is cleared and refilled in place rather than reassigned, so every reference to
        // this list stays valid.
        activity.classRooms.addAll(bean.getResults().getRes());
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(HttpException arg0, String arg1) {
    }
}
