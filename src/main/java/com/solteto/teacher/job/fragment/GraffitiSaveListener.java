/*
 * Handles the graffiti view's callbacks for one ViewPagerItemFragment. A saved picture is padded,
 * written as a JPEG under DCIM/Graffiti, and its path is passed to the fragment's uploadListener.
 * Any failure while writing posts a failed MediaViewsBean on the bus through onError. Selection
 * starts or stops playback of the selected text item, and an edit with null text posts a
 * record-button change.
 */
package com.solteto.teacher.job.fragment;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import cn.hzw.graffiti.GraffitiView;
import cn.hzw.graffiti.v;

import com.solteto.teacher.job.bean.MediaViewsBean;
import com.solteto.teacher.job.view.MediaView;
import com.solteto.teacher.utils.BusHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class GraffitiSaveListener implements v {

	final ViewPagerItemFragment fragment;

	GraffitiSaveListener(ViewPagerItemFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSaved(Bitmap bitmap, Bitmap bitmap2) {
		// Only the first bitmap is saved, so the second is freed at once.
		if (bitmap2 != null) {
			bitmap2.recycle();
		}
		File file, dir, dcimDir;
		if (TextUtils.isEmpty(null)) {
			dcimDir = new File(Environment.getExternalStorageDirectory(), "DCIM");
			dir = new File(dcimDir, "Graffiti");
			file = new File(dir, System.currentTimeMillis() + ".jpg");
		} else {
			file = new File((String) null);
			dir = file.getParentFile();
		}
		// If the directory can't be made, the stream below throws, and that exception reaches
		// onError.
		dir.mkdirs();
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			fragment.padBitmap(bitmap).compress(Bitmap.CompressFormat.JPEG, 95, fos);
			fragment.uploadListener.onSucess(file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
			onError(-2, e.getMessage());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}

	@Override
	public void onReady() {
		fragment.graffitiView.setPaintSize(1.5f);
	}

	@Override
	public void onError(int i, String msg) {
		// A picture that can't be saved fails its page, as a failed upload does.
		MediaViewsBean bean = new MediaViewsBean();
		bean.setIsSuccess(false);
		BusHolder.getBusInstance().post(bean);
	}

	
	@Override
	public void onSelectedText(boolean b) {
		if (b) {
			// Tapping the item that is already playing stops it, and any other item becomes
			// selectedTextItem and starts playing. Items whose type equals GraffitiView.a only
			// call playMedia.
			if (GraffitiView.b == fragment.graffitiView.getmSelectedText().getMediaType()) {
				//判断点击的录音问题是否在播放
				if (fragment.graffitiView.isPlaying() && fragment.selectedTextItem == fragment.graffitiView.getmSelectedText()) {
					fragment.graffitiView.stopPlay();
					fragment.playMedia();
				} else {
					fragment.selectedTextItem = fragment.graffitiView.getmSelectedText();
					fragment.playMedia();
					fragment.graffitiView.starPlay();
				}
			} else if (GraffitiView.a == fragment.graffitiView.getmSelectedText().getMediaType()) {
				fragment.playMedia();
			}
		} else {
			// Losing the selection stops any playback.
			fragment.graffitiView.stopPlay();
		}
	}

	@Override
	public void onEditText(boolean b, String text) {
		if (null == text) {
			// The view is numbered by the text stack's current size.
			MediaView media = new MediaView(fragment.getActivity(), fragment.graffitiView.getmTextStack().size(), MediaView.MediaType.VOICE_VIEW);
			media.setAction(MediaView.MediaAction.CHANGE_RECORD_BTN);
			media.setPicId(fragment.title);
			BusHolder.getBusInstance().post(media);
		}
	}

}
