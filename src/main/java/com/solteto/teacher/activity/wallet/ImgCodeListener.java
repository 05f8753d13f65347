package com.solteto.teacher.activity.wallet;

import com.solteto.teacher.commom.InputCallback;

/**
 * Once the captcha is solved, the typed code is stored and the SMS code request goes out.
 */
class ImgCodeListener implements InputCallback {
    final ForgetPayPassImgCallback owner;

    ImgCodeListener(ForgetPayPassImgCallback o) {
        owner = o;
    }

    @Override
    public void onOk(String input, String extra) {
        owner.activity.imageCodeKey = input;
        owner.activity.requestSmsVerify();
    }

    @Override
    public void onCancel() {

    }
}
