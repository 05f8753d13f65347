/*
 * Bridges the upload's network callback to VideoRecordActivity's handler. Success posts message 11
 * with the response body under "success"; failure runs the base handling, then posts 10 with the
 * error text under "fail", so the UI work happens on the handler's thread.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.solteto.teacher.api.ResponseCallback;
import com.lidroid.xutils.exception.HttpException;

class VideoRecordUploadCallback extends ResponseCallback {
	final VideoRecordActivity activity;

	VideoRecordUploadCallback(VideoRecordActivity videoRecordActivity,
			Context context) {
		super(context);
		activity = videoRecordActivity;
	}

	@Override
	public void onSuccess(String t) {
		Message msg = new Message();
		msg.what = 11;
		Bundle bundle = new Bundle();
		bundle.putString("success", t);
		msg.setData(bundle);
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		super.onFailure(error, msg);
		Message msgf = new Message();
		msgf.what = 10;
		Bundle bundle = new Bundle();
		bundle.putString("fail", msg);
		msgf.setData(bundle);
		activity.handler.sendMessage(msgf);
	}
}
