/*
 * Receives the user's answer from the image-code dialog. On OK it stores the entered code in the
 * phone-change activity's sentCode and calls sendVerification; cancelling does nothing.
 */
package com.solteto.teacher.setupactivity;

import com.solteto.teacher.commom.InputCallback;

/**
 * Posted in {@link ImgCodeRequestCallback#onSuccess(String)}
 */

class ImgCodeCallback implements InputCallback {

    final ImgCodeRequestCallback parent;

    ImgCodeCallback(ImgCodeRequestCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onOk(String code, String token) {
        parent.activity.sentCode = code;
        parent.activity.sendVerification();
    }

    @Override
    public void onCancel() {

    }
}
