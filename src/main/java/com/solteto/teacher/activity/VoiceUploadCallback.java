/*
 * Handles the voice upload reply. Success shows a toast and closes the upload dialog; failure
 * closes the dialog first and then lets the base class report the error code.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.DialogUtils;

class VoiceUploadCallback extends ResponseCallback {
    final VoiceIntroduceActivity activity;
    final ProgressDialog dialog;

    VoiceUploadCallback(VoiceIntroduceActivity activity, Context context, ProgressDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String object) {
        DialogUtils.showToast(activity, "语音上传成功");
        dialog.dismiss();
    }

    @Override
    public void onFailure(int exceptionCode) {
        dialog.dismiss();
        super.onFailure(exceptionCode);
    }
}
