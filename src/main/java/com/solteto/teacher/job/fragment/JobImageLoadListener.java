/*
 * Waits for the full-size picture to load, then sets up graffiti on it, enables drawing and places
 * the media views using the bitmap's width and height. The start, failure and cancel callbacks do
 * nothing.
 */
package com.solteto.teacher.job.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
* 大图加载监听器
*/
class JobImageLoadListener implements ImageLoadingListener {

	final JobDetailsShowFragment fragment;

	JobImageLoadListener(JobDetailsShowFragment jobDetailsShowFragment) {
		fragment = jobDetailsShowFragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Skipped when the fragment has lost its activity or no bitmap arrived.
		if (fragment.getActivity() != null && loadedImage != null) {
			fragment.initGraffiti(loadedImage);
			fragment.enableDrawing();
			fragment.addMediaViews(loadedImage.getWidth(), loadedImage.getHeight());
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
