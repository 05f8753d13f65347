package com.solteto.teacher.job.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Once the homework picture is loaded, puts it under the graffiti layer with its markers and lets
 * the teacher work on it.
 */
class QuestionImageLoadListener extends SimpleImageLoadingListener {

    final UpdateCorrectFragment fragment;

    QuestionImageLoadListener(UpdateCorrectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A detached fragment or a failed load leaves the page empty.
        if (fragment.getActivity() != null && loadedImage != null) {
            // Order matters: enableTouch uses graffitiView, and loadMediaItems is what creates it.
            fragment.loadMediaItems(loadedImage);
            fragment.enableTouch();
        }
    }
}
