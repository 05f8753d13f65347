/*
 * Receives the result of a voice-recording upload started by QuestionInfoFragment's
 * VoiceTouchListener. The constructor fixes the question index and, if the question has
 * sub-topics, the pager page. On success, the returned file URL is stored as the judging voice of
 * that sub-topic or question, and a toast confirms it.
 */
package com.solteto.teacher.fragment.page;

import android.content.Context;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class RecordUploadCallback extends FileServerCallback {
    final QuestionInfoFragment.VoiceTouchListener holder;
    private final int questionIndex;
    private final int subTopicIndex;

    RecordUploadCallback(QuestionInfoFragment.VoiceTouchListener holder, Context context) {
        super(context);
        this.holder = holder;
        this.questionIndex = holder.fragment.questionIndex;
        // -1 marks a question without sub-topics; the problem at questionIndex must already exist
        // when the callback is built.
        this.subTopicIndex = holder.fragment.problems.get(questionIndex).getSubTopics() != null
                ? holder.fragment.subTopicPager.getCurrentItem() : -1;
    }

    @Override
    public void onSuccess(String json) {
        JsonFile jsonFile = JsonUtils.getObject(json, JsonFile.class);
        // The URL is logged before it is stored.
        LogUtils.e("upload", "录音是:" + jsonFile.getResults().getUrl());
        LogUtils.showToastForever(holder.fragment.getActivity(), "录音上传成功");
        // The target is chosen when the callback is created, so it follows the pager page current
        // at that moment.
        if (subTopicIndex >= 0) {
            holder.fragment.problems.get(questionIndex).getSubTopics().get(subTopicIndex).setJudging_voi(jsonFile.getResults().getUrl());
        } else {
            holder.fragment.problems.get(questionIndex).setJudging_voi(jsonFile.getResults().getUrl());
        }
    }

    @Override
    public void onFailure(int erroCode) {
        // On failure, only the base FileServerCallback handling runs, and no voice URL is stored.
        super.onFailure(erroCode);
    }
}
