/*
 * Reads back the SMS quiet period after an add succeeds and loads it into the
 * StopMessageTimeActivity reached through the parent add callback. The first result's start time,
 * end time, status and id are stored on the activity, the progress dialog is hidden and the view
 * is refreshed. When a start time exists, both times lose their last ':' segment, and all four
 * values are copied into params. On failure the view is refreshed, and errors 3052 to 3054 each
 * map to a toast.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ItemResults;
import com.solteto.teacher.model.json.bean.TimeStatusBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * 在添加成功的情况下进行
 */

class StopMessageTimeFetchCallback extends ResponseCallback {

    final StopMessageTimeAddCallback parent;

    StopMessageTimeFetchCallback(StopMessageTimeAddCallback parent, Context context) {
        super(context);
        this.parent = parent;
    }

    @Override
    public void onSuccess(String result) {
        ItemResults itemResults = JsonUtils.getObject(result, ItemResults.class);
        LogUtils.e("devlog", "短信免打扰时段是:" + itemResults.toString());
        // Only the first element of the results list is used, and the cast requires it to be a
        // TimeStatusBean.
        parent.activity.startTime = ((TimeStatusBean) itemResults.getResults().get(0)).getStart_time();
        parent.activity.endTime = ((TimeStatusBean) itemResults.getResults().get(0)).getEnd_time();
        parent.activity.messageStatus = ((TimeStatusBean) itemResults.getResults().get(0)).getStatus();
        parent.activity.messageId = ((TimeStatusBean) itemResults.getResults().get(0)).getId();
        parent.activity.progressDialog.dismiss();
        // refreshView runs before the times are trimmed below, so it sees them exactly as they
        // were received.
        parent.activity.refreshView();
        if (!StringUtils.isEmpty(parent.activity.startTime)) {
            // For example, "08:30:00" becomes "08:30". endTime has no empty check of its own, so
            // it must contain a ':' whenever startTime is non-empty, or substring is given -1 and
            // throws.
            parent.activity.startTime = parent.activity.startTime.substring(0, parent.activity.startTime.lastIndexOf(":"));
            parent.activity.endTime = parent.activity.endTime.substring(0, parent.activity.endTime.lastIndexOf(":"));
            LogUtils.e("devlog", "id:" + parent.activity.messageId + "------" + parent.activity.startTime + parent.activity.endTime + parent.activity.messageStatus);
            parent.activity.params.put("startTime", parent.activity.startTime);
            parent.activity.params.put("endTime", parent.activity.endTime);
            parent.activity.params.put("messageStatus", parent.activity.messageStatus);
            parent.activity.params.put("messageId", parent.activity.messageId);
        }
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        parent.activity.progressDialog.dismiss();
        LogUtils.e("devlog", "id:" + parent.activity.messageId + "------" + parent.activity.startTime + parent.activity.endTime + parent.activity.messageStatus);
        parent.activity.refreshView();
        // Error 3051 shows no toast; only the refresh and logging above happen.
        if (errorCode == 3051) {

        } else if (errorCode == 3052) {
            LogUtils.showToastForever(parent.activity, "修改失败");
        } else if (errorCode == 3053) {
            LogUtils.showToastForever(parent.activity, "删除失败");
        } else if (errorCode == 3054) {
            LogUtils.showToastForever(parent.activity, "点击开始设置");
        }
    }
}
