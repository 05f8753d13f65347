/*
 * Completion handler for a file download started from the paper list. On success or failure it
 * shows a short toast and then dismisses the progress dialog the caller passed in.
 */
package com.solteto.teacher.pages;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {

	final PageListActivity activity;
	final ProgressDialog dialog;

	DownloadCallback(PageListActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// The success toast tells the user where the downloaded file can be found.
		Toast.makeText(activity, "下载成功，您可以去个人中心我的下载中查看", Toast.LENGTH_SHORT)
				.show();
		dialog.dismiss();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}

}
