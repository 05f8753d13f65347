/*
 * Parses a coach status response and branches on its user_state. State "1" opens MyCoachActivity
 * and hands it the raw response as the "resultString" extra. Any other state shows a qualification
 * dialog whose callback can send the user to the application screen.
 */
package com.solteto.teacher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.coach.CoachJson;

/**
 * @Description: (获取教练功位信息状态code回调)
 */
final class CoachStateCallback extends ResponseCallback {

	final Activity activity;

	CoachStateCallback(Context context, Activity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {

		CoachJson coachJson = JSON.parseObject(response, CoachJson.class);

		// Any state other than "4", "0" or "2" leaves tip empty and code 0, and the dialog is
		// still shown with those values.
		String tip = "";
		int code = 0;
		// 判断code然后跳转页面
		if ("1".equals(coachJson.getResults().getUser_state())) {
			Intent intent = new Intent(activity, MyCoachActivity.class);
			intent.putExtra("resultString", response);
			activity.startActivity(intent);

		} else {
			if ("4".equals(coachJson.getResults().getUser_state())) {
				tip = "您没有申请过资格认证";
				code = 5017;
			}
			if ("0".equals(coachJson.getResults().getUser_state())) {
				tip = "您的资格认证正在审核中请耐心等待";
				code = 5010;
			}
			if ("2".equals(coachJson.getResults().getUser_state())) {
				tip = "您没有申请过资格认证没有未通过审核";
				code = 5009;
			}
			// 弹窗提示资格位置！
			DialogUtils.showZGRZ(activity, tip, code, new CoachDialogCallback(
					this));

		}

	}

}
