/*
 * Loads the saved message-silence window into StopMessageTimeActivity. The first result of the
 * reply fills start time, end time, status and id; the times are shortened and cached, then the
 * activity redraws. Failures redraw with whatever values the activity already held and map a few
 * error codes to toasts. Both paths dismiss the progress dialog.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.ItemResults;
import com.solteto.teacher.model.json.bean.TimeStatusBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

class NoDisturbTimeCallback extends ResponseCallback {

	final StopMessageTimeActivity activity;
	
	NoDisturbTimeCallback(StopMessageTimeActivity activity,Context ctx) {
		super(ctx);
		this.activity=activity;
	}

	@Override
	public void onSuccess(String returnData) {
		ItemResults itemResults = JsonUtils.getObject(returnData,
				ItemResults.class);
		/**
		 * 免打扰时段
		 */
		LogUtils.e("ykl", "短信免打扰时段是:" + itemResults);
		// Reads index 0 of the results list, so the reply must hold at least one TimeStatusBean;
		// an empty list throws here.
		activity.startTime = ((TimeStatusBean) itemResults.getResults().get(0))
				.getStart_time();
		activity.endTime = ((TimeStatusBean) itemResults.getResults().get(0))
				.getEnd_time();
		activity.messageStatus = ((TimeStatusBean) itemResults.getResults().get(0))
				.getStatus();
		activity.messageId = ((TimeStatusBean) itemResults.getResults().get(0))
				.getId();
		LogUtils.e("ykl", "id:"+activity.messageId+"------" + activity.startTime
				+ activity.endTime + activity.messageStatus);
		// Only a non-empty start time triggers trimming and caching. endTime is trimmed under the
		// same check, so it must then also be non-null and contain a colon.
		if (!StringUtils.isEmpty(activity.startTime)) {
			// Drops the text after the last colon, e.g. "22:30:00" becomes "22:30"; a value
			// without a colon makes substring throw.
			activity.startTime = activity.startTime.substring(0,
					activity.startTime.lastIndexOf(":"));
			activity.endTime = activity.endTime.substring(0,
					activity.endTime.lastIndexOf(":"));
			activity.cache.put("startTime", activity.startTime);
			activity.cache.put("endTime", activity.endTime);
			activity.cache.put("messageStatus", activity.messageStatus);
			activity.cache.put("messageId", activity.messageId);
		}
		activity.refreshViews();
		activity.progressDialog.dismiss();
	}

	@Override
	public void onFailure(int errorCode) {
		super.onFailure(errorCode);
		LogUtils.e("ykl", "id:"+activity.messageId+"------" + activity.startTime
				+ activity.endTime + activity.messageStatus);
		activity.refreshViews();
		activity.progressDialog.dismiss();
		// 3051 stays silent; codes outside 3051 to 3054 get only the base handling.
		if (errorCode == 3051) {
			// 不提示
		} else if (errorCode == 3052) {
			LogUtils.showToastForever(activity, "修改失败");
		} else if (errorCode == 3053) {
			LogUtils.showToastForever(activity, "删除失败");
		} else if (errorCode == 3054) {
			LogUtils.showToastForever(activity,
					"点击开始设置");
		}

	}

}
