/*
 * Opens the photo picker for GetPicture once storage access is available, asking for that access
 * first on API 23 and later.
 */
package com.solteto.teacher.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solteto.teacher.utils.PhotoUtils;

// 6.0以后需要动态申请权限
class OpenPhotosClickListener implements View.OnClickListener {
    final GetPicture picture;

	OpenPhotosClickListener(GetPicture picture) {
		this.picture = picture;
	}
	
	@Override
	public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both the write and the read storage permissions must already be granted. If either
            // is missing, both are requested with request code 33, and this click opens nothing.
            if (ContextCompat.checkSelfPermission(picture.getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(picture.getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                PhotoUtils.openPhotos(picture);
            } else {
                picture.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 33);
            }
        }else{
            // Before API 23, storage permissions are granted at install time, so the picker opens
            // directly.
            PhotoUtils.openPhotos(picture);
        }
	}
	
}
