/*
 * Handles the server reply to a judging-picture upload from QuestionInfoFragment. The returned
 * file URL is stored as the judging picture of the current question, or of its visible sub-topic,
 * and the local picture is shown as a preview. The progress dialog is dismissed on both success
 * and failure.
 */
package com.solteto.teacher.fragment.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

class JudgingUploadCallback extends FileServerCallback {
    final QuestionInfoFragment fragment;

    JudgingUploadCallback(QuestionInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String json) {
        JsonFile jsonFile = JsonUtils.getObject(json, JsonFile.class);
        // The parsed reply must carry a results object, because getResults() is dereferenced
        // without a check.
        String path = jsonFile.getResults().getUrl();
        // The sub-topic is the pager page that is current when the reply arrives, not when the
        // upload began, so paging during the upload changes which sub-topic receives the URL.
        if (fragment.problems.get(fragment.questionIndex).getSubTopics() != null) {
            fragment.problems.get(fragment.questionIndex).getSubTopics().get(fragment.subTopicPager.getCurrentItem()).setJudging_pic(path);
        } else {
            fragment.problems.get(fragment.questionIndex).setJudging_pic(path);
        }
        // The preview appears only when a local path is known; the bitmap is decoded from that
        // file at full size.
        if (!StringUtils.isEmpty(fragment.picturePath)) {
            fragment.moreButton.setVisibility(View.GONE);
            fragment.imageSend.setVisibility(View.VISIBLE);
            Bitmap bitmap = BitmapFactory.decodeFile(fragment.picturePath);
            fragment.imageSend.setImageBitmap(bitmap);
        }
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int erroCode) {
        super.onFailure(erroCode);
        fragment.progressDialog.dismiss();
        // The error toast uses showToastForever after the dialog is gone, so the failure stays
        // visible to the user.
        LogUtils.showToastForever(fragment.getActivity(), "上传文件失败");
    }
}
