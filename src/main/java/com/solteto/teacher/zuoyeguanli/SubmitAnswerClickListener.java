/*
 * Starts a publish. It checks that a mode is chosen and uploads each local picture. When nothing
 * needs uploading it reloads at once; otherwise UploadImageCallback does so after all uploads
 * return.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;
import android.widget.Toast;

import com.solteto.teacher.commom.DialogUtils;
import com.solteto.teacher.utils.ViewUtils;

class SubmitAnswerClickListener implements View.OnClickListener {
    final PublishAnswerActivity activity;

    SubmitAnswerClickListener(PublishAnswerActivity publishAnswerActivity) {
        activity = publishAnswerActivity;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.disabledView(v);
        // submitState counts finished uploads and pageType counts started ones;
        // UploadImageCallback compares the two.
        activity.submitState = 0;
        activity.pageType = 0;
        activity.imgUrls = activity.photoFragment.getPicList();

        if (PublishAnswerActivity.settingLayout.getVisibility() == View.VISIBLE
                && "".equals(activity.answerType)) {
            Toast.makeText(activity, "请选择发布模式", Toast.LENGTH_SHORT)
                    .show();
        } else {
            for (int i = 0; i < activity.imgUrls.size(); i++) {
                String url = activity.imgUrls.get(i);
                // Skips the "" placeholder and URLs that already start with http. For example, a
                // list of one server URL, one local path and the placeholder uploads only the
                // local path, so pageType ends at 1.
                if (!"".equals(url) && !url.startsWith("http")) {
                    activity.pageType++;
                    // The index travels with the upload, so its result replaces that exact slot.
                    activity.uploadImage(i, url);

                }
            }
            if (activity.pageType == 0) {
                activity.resetConfiguration();
            }
            // The loading dialog is shown only after the uploads have been started.
            activity.progressDialog = DialogUtils.showLoading(activity, "正在提交数据请稍后...");
        }
    }


}
