/*
 * Download callback for an app update. On success it records the file on the service, removes all
 * notifications, stops the service and opens the file with an install view intent. On failure it
 * logs the message and code and removes the notifications.
 */
package com.solteto.teacher.service;

import android.content.Intent;
import android.net.Uri;

import com.solteto.teacher.utils.LogUtils;

import java.io.File;

/**
 * 下载完成后安装APK的回调
 *
 */
class ApkInstallCallback implements DownloadNotifier.DownloadCallback {

		final DownLoadService service;
		final DownloadNotifier helper;

		ApkInstallCallback(DownLoadService service, DownloadNotifier helper) {
			this.service = service;
			this.helper = helper;
		}
		
		
		//下载成功后 
		@Override
		public void OnSuccess(File file) {
			service.apkFile = file;
			helper.clear();
			service.stopSelf();//先关闭服务
			
			{
				Intent i = new Intent(Intent.ACTION_VIEW);
				// FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service
				// context rather than an Activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The APK MIME type with the file URI lets the system choose the package
				// installer.
				i.setDataAndType(
						Uri.fromFile(service.apkFile),
						"application/vnd.android.package-archive");
				service.startActivity(i);
			}
		}

		@Override
		public void onFailure(Throwable error, int errorNo,
				String strMsg) {
			
			LogUtils.e("ykl", "------" + strMsg + errorNo);
			helper.clear();
		}
	}
