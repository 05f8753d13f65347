/*
 * Ends a video download started by MediaClickListener. The progress dialog closes in both cases,
 * success opens VideoPlayActivity, and failure only logs.
 */
package com.solteto.teacher.job.fragment;

import android.content.Intent;

import com.solteto.teacher.job.activity.VideoPlayActivity;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VoiceDownloadCallback extends RequestCallBack<File> {

	final MediaClickListener clickListener;
	final String[] urls;
	final String txtPath;
	VoiceDownloadCallback(MediaClickListener mediaClickListener, String[] url,
			String mSavePath) {
		this.clickListener = mediaClickListener;
		this.urls = url;
		this.txtPath = mSavePath;
	}

	@Override
	public void onSuccess(ResponseInfo<File> info) {
		// Dismissed first, so the dialog closes even if the fragment has since lost its context.
		clickListener.fragment.progressDialog.dismiss();
		if (clickListener.fragment.getContext() != null) {
			Intent intent = new Intent(clickListener.fragment.getContext(), VideoPlayActivity.class);
			// urls[0] is the part of the marker URL before the comma, and the part after it was
			// downloaded into txtPath.
			intent.putExtra("audioFilePath", urls[0]);
			intent.putExtra("txtFilePath", txtPath);
			clickListener.fragment.getContext().startActivity(intent);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		clickListener.fragment.progressDialog.dismiss();
		LogUtils.e("ykl", error.getExceptionCode() + "" + msg);
	}
}
