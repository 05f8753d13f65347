/*
 * Confirm button of the photo preview: it returns the list from getSelectedPictures under the
 * extra "NoSelectedList" with result code 3, then closes the preview.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.model.json.Photo;

import java.util.ArrayList;

class PhotoPreviewConfirmListener implements View.OnClickListener {
    final PhotoPreviewActivity activity;

    PhotoPreviewConfirmListener(PhotoPreviewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Photo photo = new Photo();
        ArrayList photoList = activity.getSelectedPictures();
        // The activity's own launch intent is reused as the result, so the extras it was started
        // with go back as well.
        activity.setResult(3, activity.getIntent().putStringArrayListExtra("NoSelectedList", photoList));
        activity.finish();
    }
}
