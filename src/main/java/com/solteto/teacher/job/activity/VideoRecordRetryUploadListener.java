/*
 * Retry button after a failed upload: it dismisses the dialog, shows the progress dialog again and
 * reruns uploadVideo. A synchronous exception is reported as message 10, just as in the handler's
 * own upload path.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

class VideoRecordRetryUploadListener implements
		android.content.DialogInterface.OnClickListener {
	final VideoRecordHandler handler;

	VideoRecordRetryUploadListener(VideoRecordHandler videoRecordHandler) {
		handler=videoRecordHandler;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// 显示ProgressDialog
		handler.activity.progressDialog.setMessage("正在上传视频..");
		handler.activity.progressDialog.show();
		try {
			handler.activity.uploadVideo();
		} catch (Exception e) {
			Message msgf = new Message();
			msgf.what = 10;
			Bundle bundle2 = new Bundle();
			bundle2.putString("fail", "上传视频失败");
			msgf.setData(bundle2);
			handler.activity.handler.sendMessage(msgf);
		}
	}
}
