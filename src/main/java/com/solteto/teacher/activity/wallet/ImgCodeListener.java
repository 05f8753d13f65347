package com.solteto.teacher.activity.wallet;

import com.solteto.teacher.commom.InputCallback;

/**
 * Once the captcha is solved, its key is stored and the SMS code request goes out.
 */
class ImgCodeListener implements InputCallback {
    final ForgetPayPassImgCallback owner;

    ImgCodeListener(ForgetPayPassImgCallback o) {
        owner = o;
    }

    @Override
    public void onOk(String capchaKey, String capchaValue) {
        // Only the key is stored; capchaValue is not read here.
        owner.activity.imageCodeKey = capchaKey;
        owner.activity.requestSmsVerify();
    }

    @Override
    public void onCancel() {

    }
}
