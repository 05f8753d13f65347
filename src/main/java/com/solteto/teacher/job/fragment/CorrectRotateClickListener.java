/*
 * Each click turns the fragment's graffitiView a further 90 degrees and sets targetWidth and
 * targetHeight to 1080 by 1517, the sizes JobSubmitCallback divides by.
 */
package com.solteto.teacher.job.fragment;

import android.view.View;

/**
 * 旋转图片Listener
 *
 */

class CorrectRotateClickListener implements View.OnClickListener {
    UpdateCorrectFragment fragment;

    CorrectRotateClickListener(UpdateCorrectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.graffitiView.rotate(fragment.graffitiView.getRotateDegree() + 90);
        fragment.targetWidth = 1080;
        fragment.targetHeight = 1517;
    }
}
