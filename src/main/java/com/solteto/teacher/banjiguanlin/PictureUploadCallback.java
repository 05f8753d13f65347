/*
 * One callback is made per uploaded picture, and its index names the picList slot to overwrite
 * with the server URL. pendingCount counts finished uploads across all callbacks. When it equals
 * uploadCount, for example on the third success of three, the activity's resetConfiguration runs.
 * A failure dismisses the progress dialog and shows the error without touching the counter.
 */
package com.solteto.teacher.banjiguanlin;

import android.content.Context;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;

class PictureUploadCallback extends FileServerCallback {
    final HomeworkInfoActivity activity;
    final int index;

    PictureUploadCallback(HomeworkInfoActivity activity, Context context, int index) {
        super(context);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(String data) {
        activity.pendingCount++;
        String url = JsonUtils.getObject(data, JsonFile.class)
                .getResults().getUrl();
        activity.picList.set(index, url);
        if (activity.pendingCount == activity.uploadCount) {
            activity.resetConfiguration();
        }
    }

    @Override
    public void onFailure(int error, String msg) {
        super.onFailure(error, msg);
        if (activity.progressDialog != null && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        activity. showErrorDialog(error, msg);
    }
}
