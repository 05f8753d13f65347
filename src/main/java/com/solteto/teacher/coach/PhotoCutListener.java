/*
 * Receives the cropped picture's local path, stores it as the activity's photoPath, shows it in
 * the photo view with rounded corners, and reveals the delete button.
 */
package com.solteto.teacher.coach;

import android.view.View;

import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.fragment.GetPicture;
import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoCutListener implements GetPicture.CutCallback {
    final PhotoViewClickListener photoClickListener;

    PhotoCutListener(PhotoViewClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;
    }

    @Override
    public void cutOk(String url) {
        photoClickListener.activity.photoPath = url;
        ImageLoader.getInstance().displayImage("file:///" + url, photoClickListener.activity.photoView, CommonConfig.roundedCornerOptions);
        photoClickListener.activity.deleteView.setVisibility(View.VISIBLE);
    }
}
