/*
 * On any broadcast, posts a notification through NotificationUtils. It passes the activity as
 * context, MyHomeWorkActivity as the class, and fixed texts saying a student has handed in
 * homework and should be marked.
 */
package com.solteto.teacher.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.pages.MyHomeWorkActivity;
import com.solteto.teacher.utils.NotificationUtils;

/**
 * [广播] <br/>
 * 功能详细描述：发送通知栏
 */
class HomeworkNotifyReceiver extends BroadcastReceiver {

	final MainActivity activity;

	HomeworkNotifyReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationUtils.getNotificationWork(activity, MyHomeWorkActivity.class,
				"您有学生交作业啦!", "贴心小提示", "有学生提交了作业，请及时批改。");
	}
}
