/*
 * Handles the result of one image upload started by ArrangeHomeWorkActivity, with each callback
 * tied to one slot of picList by index. A success writes the returned URL into that slot and
 * increments failedCount. When failedCount reaches uploadingCount, the loading dialog closes and
 * PublishAnswerActivity opens with the name, time, joined URLs and class ids under request code
 * 11.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class ImageUploadCallback extends FileServerCallback {
    final ArrangeHomeWorkActivity activity;
    /**
     * Slot in activity.picList that receives the uploaded file's URL. It must be within the list's
     * size, or set throws.
     */
    final int index;


    ImageUploadCallback(ArrangeHomeWorkActivity activity, Context context, int index) {
        super(context);
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSuccess(String result) {
        activity.failedCount++;
        JsonFile jsonFile = JsonUtils.getObject(result, JsonFile.class);
        String url = jsonFile.getResults().getUrl();
        activity.picList.set(index, url);
        // A failed upload does not increment failedCount. For example, with 3 uploads and 1
        // failure the count stops at 2 and the publish screen does not open.
        if (activity.failedCount == activity.uploadingCount) {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
            Intent intent = new Intent(
                    activity, PublishAnswerActivity.class);
            intent.putExtra("homeWorkName", activity.homeWorkNameEdit.getText().toString());
            // A null timeString is sent as the text "null".
            intent.putExtra("timeLong", String.valueOf("" + activity.timeString));
            intent.putExtra("picListString", activity.getImgUrl());
            intent.putExtra("classIdJsons", activity.classIdJsons);
            LogUtils.e("ykl", "作业图片2:" + activity.getImgUrl());
            activity.startActivityForResult(intent, 11);

        }
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }


}
