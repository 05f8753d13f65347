/*
 * Maps the publish-mode radio choice to PublishAnswerActivity.answerType.
 */
package com.solteto.teacher.zuoyeguanli;

import android.widget.RadioGroup;

import com.solteto.teacher.school.R;

class PublishModeListener implements RadioGroup.OnCheckedChangeListener {
    final PublishAnswerActivity activity;

    PublishModeListener(PublishAnswerActivity publishAnswerActivity) {
        activity = publishAnswerActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.auto:
                activity.infoView
                        .setText("你选择的为自动发布答案，答案将在学生提交作业后发布");
                // SubmitAnswerClickListener refuses to submit while answerType is still "" and the
                // settings layout is visible.
                activity.answerType = "1";
                break;
            case R.id.tong_yi_fa_bu:
                // infoView keeps its current text for this choice.
                activity.answerType = "2";
                break;
            // Any other id leaves answerType unchanged.
            default:
                break;
        }
    }
}
