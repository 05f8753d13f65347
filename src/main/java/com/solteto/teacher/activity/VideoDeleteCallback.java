/*
 * After a delete succeeds, removes the first video from MyVideosActivity's list, resets the edit
 * controls, and hides the progress dialog. It then switches to the empty layout.
 */
package com.solteto.teacher.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.api.ResponseCallback;

class VideoDeleteCallback extends ResponseCallback {
    
    final MyVideosActivity activity;
    
    final ProgressDialog dialog;
    
    VideoDeleteCallback(MyVideosActivity activity, Context context, ProgressDialog dialog) {
        super(context);
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onSuccess(String response) {
        DialogUtils.showToast(activity, "删除成功");
        // Index 0 is removed and the empty state is shown without checking how many videos remain.
        activity.videos.remove(0);
        activity.editButton.setText("编辑");
        activity.editButton.setVisibility(View.GONE);
        activity.cancelTv.setVisibility(View.GONE);
        dialog.dismiss();
        activity.emptyLayout.setVisibility(View.VISIBLE);
        activity.starLayout.setVisibility(View.GONE);
    }
}
