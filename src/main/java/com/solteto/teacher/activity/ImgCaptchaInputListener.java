/*
 * Receives the user's answer to the image captcha: the typed code goes into activity.verifyKey and
 * resetConfiguration runs; the second value and a cancel are ignored.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.commom.InputCallback;

class ImgCaptchaInputListener implements InputCallback {
    final ImgCaptchaCallback parent;

    ImgCaptchaInputListener(ImgCaptchaCallback imgCaptchaCallback) {
        parent = imgCaptchaCallback;
    }

    @Override
    public void onOk(String request, String result) {
        parent.parent.activity.verifyKey = request;
        parent.parent.activity.resetConfiguration();

    }

    @Override
    public void onCancel() {

    }
}
