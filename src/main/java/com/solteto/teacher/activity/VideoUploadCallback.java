/*
 * Completes a video upload in MyVideosActivity. On success the video bean takes the photo's pic
 * value as both its ref path and its files, and joins the video list. The progress dialog then
 * closes and the edit button appears. On failure the dialog closes before the base class handles
 * the status code.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.Photo;
import com.solteto.teacher.model.json.bean.FileInfo;

class VideoUploadCallback extends ResponseCallback {

    final MyVideosActivity activity;

    final FileInfo videoBean;

    final Photo photo;

    final ProgressDialog dialog;

    VideoUploadCallback(MyVideosActivity activity, Context context, FileInfo videoBean, Photo photo,
            ProgressDialog dialog) {
        super(context);
        this.activity = activity;
        this.videoBean = videoBean;
        this.photo = photo;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String response) {
        DialogUtils.showToast(activity, "视频入库成功");
        videoBean.setRef_path(photo.getPic());
        videoBean.setFiles(photo.getPic());
        activity.videos.add(videoBean);
        
        if (activity != null) {
            dialog.dismiss();
        }
        activity.editButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int statusCode) {
        if (activity != null) {
            dialog.dismiss();
        }
        // The dismiss comes first, so the progress dialog is already gone when
        // ResponseCallback.onFailure handles the status code.
        super.onFailure(statusCode);
    }
}
