package com.solteto.teacher.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 文件上传下载服务
 *
 */
public class UpDownFileService extends Service {

	/**
	 * Binding always throws, so this service can only be started, not bound.
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	/**
	 * 下载过程中供 UI 操作的回调
	 */
	public static interface ServiceDownloadCallback {
		/**
		 * 下载过程执行 参数分别为 总长度和已经下载的长度
		 * 
		 * @param total
		 * @param current
		 */
		public void execute(int total, int current);

		/**
		 * 下载执行完成后的 UI 操作
		 */
		public void execute();
	}

}
