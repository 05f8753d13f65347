/*
 * Opens the photo dialog when the header image is tapped and stores it on the activity so that
 * onClick can dismiss it.
 */
package com.solteto.teacher.homepage;

import android.view.View;

import com.solteto.teacher.utils.DialogHelper;

class PhotoDialogClickListener implements View.OnClickListener {
    final HomePageActivity activity;
    PhotoDialogClickListener(HomePageActivity homePageActivity) {
        activity = homePageActivity;
    }

    @Override
    public void onClick(View view) {
        activity.photoDialog = DialogHelper.showPhotoDialog(activity, activity);
    }
}
