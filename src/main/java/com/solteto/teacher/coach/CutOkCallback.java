/*
 * Applies a cropped photo to the form: it stores the local path, shows the image, reveals the
 * delete control and hides the status badge.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.fragment.GetPicture;
import com.nostra13.universalimageloader.core.ImageLoader;

class CutOkCallback implements GetPicture.CutCallback {
	final PhotoClickListener host;

	CutOkCallback(PhotoClickListener host) {
		this.host = host;
	}

	@Override
	public void cutOk(String sourcePath) {
		// A bare local path does not start with "http", so submit uploads it first.
		host.host.photoPath = sourcePath;
		ImageLoader.getInstance().displayImage("file:///" + sourcePath,
				host.host.photoView, CommonConfig.roundedCornerOptions);
		host.host.deleteView.setVisibility(View.VISIBLE);
		host.host.stateView.setVisibility(View.GONE);
	}
}
