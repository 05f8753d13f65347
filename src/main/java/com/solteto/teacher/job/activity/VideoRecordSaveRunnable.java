/*
 * Persists and packages a recording: it closes any open note stream, recreates the file at
 * noteFilePath and writes dotBeans to it as JSON. It then zips zipFilePath into zipFilePath +
 * ".zip" and sends message 101 to start the upload. Each step catches its own errors, so 101 is
 * sent even when saving or zipping fails.
 */
package com.solteto.teacher.job.activity;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.utils.ZipUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class VideoRecordSaveRunnable implements Runnable {
	final VideoRecordActivity activity;

	VideoRecordSaveRunnable(VideoRecordActivity videoRecordActivity) {
		activity = videoRecordActivity;
	}

	@Override
	public void run() {

		if (activity.outputStream != null) {
			try {
				activity.outputStream.close();
				// The field is nulled only after close succeeds; if close throws, it keeps the old
				// stream until it is reassigned below.
				activity.outputStream = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			activity.outputFile = new File(activity.noteFilePath);
			if (activity.outputFile.exists()) {
				activity.outputFile.delete();
			}
			activity.outputStream = new FileOutputStream(activity.outputFile);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// If opening the stream failed, outputStream is null and the write is skipped,
		// so the dots are kept.
		String json = JSON.toJSONString(activity.dotBeans);
		try {
			if (activity.outputStream != null) {
				activity.outputStream.write(json.getBytes());
				activity.outputStream.flush();
				// An IOException from write or flush also skips the clear, leaving dotBeans
				// intact.
				activity.dotBeans.clear();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 打包zip
		try {
			ZipUtils.zip(activity.zipFilePath, activity.zipFilePath + ".zip");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Sent last, so the upload starts only after the zip attempt has finished.
		activity.handler.sendEmptyMessage(101);
	}

}
