/*
 * Drives VideoRecordActivity's upload flow. Message 101, sent after saving, starts the upload.
 * Message 11 parses the server reply and either returns the URLs to the caller or offers a retry,
 * and 10 reports failure. Message 18 refreshes the title timer, and 12 shows the size warning. The
 * dialog buttons built here reach the activity through this handler.
 */
package com.solteto.teacher.job.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solteto.teacher.job.bean.JsonZipFile;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.StringUtils;
import com.solteto.teacher.utils.TimeFormatUtils;

class VideoRecordHandler extends Handler{
	final VideoRecordActivity activity;
	VideoRecordHandler(VideoRecordActivity videoRecordActivity)
	{
		activity=videoRecordActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 10:
			activity.progressDialog.dismiss();
			activity.showErrorDialog(1001, "上传失败，请重新上传");
			break;
		case 11:
			Bundle bundle = msg.getData();
			JsonZipFile jsonZipFile = JsonUtils.getObject(
					bundle.getString("success"), JsonZipFile.class);
			// Null URLs become empty strings, so uploadPath is always two parts joined by a comma,
			// such as "x.amr,x.txt", or "x.amr," when only the txt URL is missing.
			activity.uploadPath = StringUtils.nullStrToEmpty(jsonZipFile
					.getResults().getAmr_url())
					+ ","
					+ StringUtils.nullStrToEmpty(jsonZipFile.getResults()
							.getTxt_url());
			activity.progressDialog.dismiss();
			// A lone comma means both URLs are missing, so it is treated as a failed upload.
			if (!",".equals(activity.uploadPath)) {
				activity.showToast("上传成功");
				Intent intent = new Intent();
				intent.putExtra("pic_id", activity.picId);
				intent.putExtra("fileUrl", activity.uploadPath);
				// mediaPath points at the archive VideoRecordSaveRunnable creates: zipFilePath
				// followed by ".zip".
				intent.putExtra("mediaPath", activity.zipFilePath + ".zip");
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				new AlertDialog.Builder(activity)
						.setMessage("上传失败,请重新上传。")
						.setPositiveButton("好的",
								new VideoRecordRetryUploadListener(this))
						.setNegativeButton("算了",
								new VideoRecordCancelFinishListener(this)).show();
			}
			break;
		case 18:
			// Integer division by 10 happens before formatting; for example, 1257 becomes 125.
			activity.setTitle(TimeFormatUtils.convertSecondToMinute2(activity.elapsedSeconds/10));
			break;
		case 101:
			// An exception thrown synchronously by uploadVideo is turned into message 10, so it
			// takes the same failure path as a network error.
			activity.uploadAction.setClickable(true);
			try {
				activity.uploadVideo();
			} catch (Exception e) {
				Message msgf = new Message();
				msgf.what = 10;
				Bundle bundle2 = new Bundle();
				bundle2.putString("fail", "上传视频失败");
				msgf.setData(bundle2);
				activity.handler.sendMessage(msgf);
			}
			break;
		case 12:
			try {
				if (activity != null) {
					new AlertDialog.Builder(activity)
							.setMessage("您录制的文件过大,可能会导致文件保存失败,请尽快结束录制")
							.setPositiveButton("马上结束",
									new VideoRecordFinishListener(this))
							.setNegativeButton("再录一会",
									new VideoRecordContinueRecordingListener(this))
							.show();
				}
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}
}
