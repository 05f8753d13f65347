/*
 * Runnable that stamps the preview activity's lastLookTime with the current time and then shows
 * imageUrl in a large-image dialog through DialogUtils.
 */
package com.solteto.teacher.pages;

import com.solteto.teacher.commom.DialogUtils;

class ShowBigImageRunnable implements Runnable {
    final CorrectedHomeworkDetailPriviewActivity.PageJsBridge activityBridge;
    final String imageUrl;

    ShowBigImageRunnable(CorrectedHomeworkDetailPriviewActivity.PageJsBridge activityBridge, String imageUrl) {

        this.activityBridge = activityBridge;
        this.imageUrl = imageUrl;
    }

    @Override
    public void run() {
        // The time is set before the dialog opens.
        activityBridge.activity.lastLookTime = System.currentTimeMillis();
        DialogUtils.showBigImgByUrl(activityBridge.activity, imageUrl);
    }
}
