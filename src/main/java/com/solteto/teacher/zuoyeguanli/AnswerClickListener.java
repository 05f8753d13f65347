/*
 * Opens a homework's answer from HomeWorkClassRoomListActivity, either by fetching the answer
 * first or by going straight to the publish screen.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

/**
 * 查看作业详情时的点击事件
 */

class AnswerClickListener implements View.OnClickListener {
    final HomeWorkClassRoomListActivity activity;

    AnswerClickListener(HomeWorkClassRoomListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only an isPub of "2" fetches the answer. Any other value, null included, opens
        // PublishAnswerActivity.
        if ("2".equals(activity.isPub)) {
            HomeworkApi.getAnswer(activity.homeWorkId, new JobDetailCallback(this, activity));
        } else {
            PublishAnswerActivity.show(activity, activity.homeWorkId, activity.isPub);
        }
    }
}
