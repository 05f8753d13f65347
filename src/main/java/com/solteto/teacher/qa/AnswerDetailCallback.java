/*
 * Fills the answer screen's header from a question-detail response. The JSON is parsed, and its
 * first result is stored on the activity as question. Each field is then copied into the
 * activity's views, with a fallback where a value is missing. The activity owns the views and the
 * progress dialog; this callback only writes to them. It dismisses the dialog on both the success
 * path and the no_success path, so the dialog must already be showing when the request goes out.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.commom.CommonConfig;
import com.solteto.teacher.model.json.question.JsonQuestionDetail;
import com.solteto.teacher.qa.utils.QaImageLoader;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

class AnswerDetailCallback extends ResponseCallback {
    final AnswerActivity activity;

    AnswerDetailCallback(AnswerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        JsonQuestionDetail jsonQuestionDetail = JsonUtils.getObject(t, JsonQuestionDetail.class);
        // Only the first entry of results is used; an empty results list would throw here before
        // any view is touched.
        activity.question = jsonQuestionDetail.getResults().get(0);

        if (activity.question.getUpic() == null) {
            activity.userIcon.setImageResource(R.drawable.default_avatar_shadow);
        } else if (activity.question.getUpic().isEmpty()) {
            activity.userIcon.setImageResource(R.drawable.default_avatar_shadow);
        } else {
            ImageLoader.getInstance().displayImage(activity.question.getUpic(), activity.userIcon, CommonConfig.roundAvatarOptions);
        }
        // A pic value of "0" is treated like null or empty: the image view is hidden rather than
        // loaded.
        if (activity.question.getPic() == null) {
            activity.answerIcon.setVisibility(View.GONE);
        } else if ("0".equals(activity.question.getPic())) {
            activity.answerIcon.setVisibility(View.GONE);
        } else if (activity.question.getPic().isEmpty()) {
            activity.answerIcon.setVisibility(View.GONE);
        } else {
            activity.answerIcon.setVisibility(View.VISIBLE);
            QaImageLoader.getUtils().display(activity.answerIcon, activity.question.getPic());
        }

        if (activity.question.getFull_name() == null) {
            activity.userName.setText("匿名");
        } else if (activity.question.getFull_name().isEmpty()) {
            activity.userName.setText("匿名");
        } else {
            activity.userName.setText(activity.question.getFull_name());
        }
        // Grade and subject are joined with no separator; if either is null, the placeholder text
        // is shown instead.
        if (activity.question.getGrade_name() != null && activity.question.getSubject_name() != null) {
            activity.courseText.setText(activity.question.getGrade_name() + activity.question.getSubject_name());
        } else {
            activity.courseText.setText("暂无");
        }
        if (activity.question.getIntegration() != null) {
            activity.rewardText.setText(activity.question.getIntegration());
        }
        if (activity.question.getContent() != null) {
            activity.descriptionText.setText(activity.question.getContent());
        }
        if (activity.question.getRead_num() != null) {
            activity.browseText.setText(activity.question.getRead_num() + "人");
        }
        // getAnswer() is not null-checked, so the response must carry an answer list; the count is
        // its size with a suffix, e.g. three answers give "3人".
        activity.answerCountText.setText(activity.question.getAnswer().size() + "人");
        if (activity.question.getTime() != null) {
            activity.timeText.setText(DateUtils.longToStringTime(activity.question.getTime(), "MM月dd日 HH:mm:ss"));
        }
        activity.progressDialog.dismiss();
    }

    @Override
    protected void no_success() {
        activity.progressDialog.dismiss();
    }
}
