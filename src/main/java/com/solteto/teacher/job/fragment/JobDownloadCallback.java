/*
 * Closes the detail fragment's progress dialog when a download ends. On success it opens
 * VideoPlayActivity with the first URL as audioFilePath and the saved text file path as
 * txtFilePath. On failure it only logs the error code and message.
 */
package com.solteto.teacher.job.fragment;

import android.content.Intent;

import com.solteto.teacher.job.activity.VideoPlayActivity;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class JobDownloadCallback extends RequestCallBack<File> {

	final JobDetailsShowFragment fragment;
	final String[] urls;
	final String txtPath;
	JobDownloadCallback(JobDetailsShowFragment jobDetailsShowFragment, String[] url,
			String mSavePath) {
		fragment = jobDetailsShowFragment;
		this.urls = url;
		this.txtPath = mSavePath;
	}

	@Override
	public void onSuccess(ResponseInfo<File> info) {
		fragment.progressDialog.dismiss();
		// No activity is started if the fragment has lost its context, for example when it was
		// detached during the download.
		if (fragment.getContext() != null) {
			Intent intent = new Intent(fragment.getContext(), VideoPlayActivity.class);
			intent.putExtra("audioFilePath", urls[0]);
			intent.putExtra("txtFilePath", txtPath);
			fragment.getContext().startActivity(intent);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		fragment.progressDialog.dismiss();
		LogUtils.e("ykl", error.getExceptionCode() + "" + msg);
	}
}
