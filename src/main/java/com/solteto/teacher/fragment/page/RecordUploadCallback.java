package com.solteto.teacher.fragment.page;

import android.content.Context;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

/**
 * Stores the uploaded recording URL, choosing the sub-topic or the problem by the same rule as
 * JudgingUploadCallback.
 */
class RecordUploadCallback extends FileServerCallback {
    final QuestionInfoFragment.VoiceTouchListener holder;

    RecordUploadCallback(QuestionInfoFragment.VoiceTouchListener holder, Context context) {
        super(context);
        this.holder = holder;
    }

    @Override
    public void onSuccess(String json) {
        JsonFile jsonFile = JsonUtils.getObject(json, JsonFile.class);
        LogUtils.e("upload", "录音是:" + jsonFile.getResults().getUrl());
        LogUtils.showToastForever(holder.fragment.getActivity(), "录音上传成功");
        // The target is chosen when the upload finishes, so it follows the pager page current at
        // that moment.
        if (holder.fragment.problems.get(holder.fragment.questionIndex).getSubTopics() != null) {
            holder.fragment.problems.get(holder.fragment.questionIndex).getSubTopics().get(holder.fragment.subTopicPager.getCurrentItem()).setJudging_voi(jsonFile.getResults().getUrl());
        } else {
            holder.fragment.problems.get(holder.fragment.questionIndex).setJudging_voi(jsonFile.getResults().getUrl());
        }
    }

    @Override
    public void onFailure(int erroCode) {
        super.onFailure(erroCode);
    }
}
