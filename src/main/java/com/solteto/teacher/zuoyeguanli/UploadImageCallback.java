/*
 * Completes one picture upload for PublishAnswerActivity. The returned server URL replaces the
 * local path in the slot the upload was started for. When the count of finished uploads reaches
 * the count started, resetConfiguration runs once.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

class UploadImageCallback extends FileServerCallback {
    final PublishAnswerActivity activity;
    final int index;

    UploadImageCallback(PublishAnswerActivity publishAnswerActivity,
                        Context context, int index) {
        super(context);
        activity = publishAnswerActivity;
        this.index = index;
    }

    @Override
    public void onSuccess(String response) {
        activity.submitState += 1;
        JsonFile file = JsonUtils.getObject(response, JsonFile.class);
        String url = file.getResults().getUrl();
        activity.imgUrls.set(index, url);
        // For example, with pageType 3 only the third success triggers resetConfiguration.
        if (activity.submitState == activity.pageType) {
            activity.resetConfiguration();
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        // A failed upload does not add to submitState, so that batch never reaches pageType; the
        // dialog is closed unless the activity is finishing.
        if (!activity.isFinishing()) {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        }
    }

}
