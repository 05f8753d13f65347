/*
 * After a photo upload succeeds, replaces the activity's local photoPath with the uploaded file's
 * URL taken from the reply, then continues the submission.
 */
package com.solteto.teacher.coach;

import android.content.Context;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;

class FileUploadCallback extends FileServerCallback {
    final ApplyCoachctivity activity;

    FileUploadCallback(ApplyCoachctivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        JsonFile jsonFile = JsonUtils.getObject(s, JsonFile.class);
        activity.photoPath = jsonFile.getResults().getUrl();
        // This runs only after photoPath holds the remote URL, so the submit step sees the
        // uploaded address instead of the local file path.
        activity.submitWithUrl();
    }
}
