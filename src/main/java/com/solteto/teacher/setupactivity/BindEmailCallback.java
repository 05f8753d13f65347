/*
 * Reacts to the server reply for a request started from BindEmailActivity: success swaps the
 * password form for the email-binding form, failure may toast, and both paths dismiss the
 * activity's progress dialog.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class BindEmailCallback extends ResponseCallback {

	final BindEmailActivity activity;
	
	BindEmailCallback(BindEmailActivity activity,Context ctx) {
		super(ctx);
		this.activity=activity;
	}

	@Override
	public void onSuccess(String returnData) {
		//密码框隐藏
		activity.passwordLayout.setVisibility(View.GONE);
		//提交按钮名字改变
		activity.submitButton.setText("提交");
		//邮箱绑定
		activity.bindEmailLayout.setVisibility(View.VISIBLE);
		activity.progressDialog.dismiss();
	}

	@Override
	public void onFailure(int errorCode) {
		super.onFailure(errorCode);
		// Only code 4750 adds a password-incorrect toast on top of the base handling.
		if(errorCode==4750){
			LogUtils.showToastForever(activity, "密码不正确");
		}
		activity.progressDialog.dismiss();
	}
}
