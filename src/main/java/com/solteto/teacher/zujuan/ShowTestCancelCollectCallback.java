/*
 * Passes a successful cancel-collection response, with its success message, to the activity's
 * handleCancelResult.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;

import com.solteto.teacher.api.LoginCheckCallBack;
import com.lidroid.xutils.exception.HttpException;

class ShowTestCancelCollectCallback extends LoginCheckCallBack {
	final ShowTestActivity activity;

	ShowTestCancelCollectCallback(ShowTestActivity activity, Context mContext) {
		super(mContext);
		this.activity = activity;
	}

	/**
	 * Left empty, so a failed request makes no call on the activity at all.
	 */
	@Override
	public void onFailure(HttpException error, String msg) {
	}

	@Override
	public void onSuccess(String resultJson) {
		activity.handleCancelResult(resultJson,"取消收藏成功");
	}
}
