/*
 * Handles the camera button of a GetPicture fragment. It makes sure camera and storage permissions
 * are held before opening the camera through PhotoUtils, and keeps the returned Uri in the
 * fragment's picUri.
 */
package com.solteto.teacher.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solteto.teacher.utils.PhotoUtils;

class CameraClickListener implements View.OnClickListener {
    final GetPicture fragment;

    CameraClickListener(GetPicture fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Runtime permissions exist only from API 23. Older versions grant them at install, so the
        // else branch opens the camera directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                // If any of the three permissions is missing, all three are requested together and
                // the camera is not opened on this click. 32 is the request code the system
                // returns with the result.
                fragment.requestPermissions(new String[]{
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 32);
            } else {
                fragment.picUri = PhotoUtils.openCamera(fragment);
            }
        } else {
            fragment.picUri = PhotoUtils.openCamera(fragment);
        }
    }
}
