/*
 * Opens MyLearnPointActivity from LearnPointActivity when the view is clicked, with no extras.
 */
package com.solteto.teacher.studypoint;

import android.content.Intent;
import android.view.View;

class ToMyLearnPointClickListener implements View.OnClickListener {
    final LearnPointActivity activity;

    ToMyLearnPointClickListener(LearnPointActivity learnPointActivity) {
        activity = learnPointActivity;
    }

    @Override
    public void onClick(View v) {
        //跳转到我的学点页面
        Intent intent_toMyLearnPoint = new Intent(activity, MyLearnPointActivity.class);
        activity.startActivity(intent_toMyLearnPoint);
    }
}
