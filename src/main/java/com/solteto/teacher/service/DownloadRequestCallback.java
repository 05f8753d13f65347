/*
 * Links the HTTP file download to the notification and to the caller. Progress updates redraw the
 * notifier's progress bar. Success switches the notification to a finished text and passes on the
 * file. Failure forwards the error code and message to the caller's callback.
 */
package com.solteto.teacher.service;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * 下载通知栏回调
 *
 */
class DownloadRequestCallback extends RequestCallBack<File> {

	final DownloadNotifier helper;
	final DownloadNotifier.DownloadCallback callback;

	DownloadRequestCallback(DownloadNotifier mHelper, DownloadNotifier.DownloadCallback callback) {
		helper = mHelper;
		this.callback = callback;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// The percentage is current / total scaled to 0–100 and truncated; for example, 512 of
		// 2048 bytes gives 25. Each call rebuilds and reposts the notification.
		super.onLoading(total, current, isUploading);
		// 这里更新进度条 根据当前的下载量
		int per = (int) ((double) current / (double) total * 100.0);
		// 修改通知
		helper.compatBuilder.setProgress(100,
				per, false);
		helper.showNotification();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// setProgress(0, 0, false) removes the bar, leaving only the completion text. The
		// notification is posted before the caller's OnSuccess runs.
		helper.compatBuilder
				.setContentText("下载完成")
				.setProgress(0, 0, false);
		helper.showNotification();
		callback.OnSuccess(responseInfo.result);
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		callback.onFailure(error, error.getExceptionCode(),
				error.getMessage());
		
	}
}
