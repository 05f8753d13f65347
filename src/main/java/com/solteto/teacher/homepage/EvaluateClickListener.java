/*
 * Click handler for the evaluation count on HomePageActivity; it opens EvaluateToMeActivity, using
 * the activity as the context.
 */
package com.solteto.teacher.homepage;

import android.content.Intent;
import android.view.View;

import com.solteto.teacher.activity.EvaluateToMeActivity;

class EvaluateClickListener implements View.OnClickListener {
    final HomePageActivity activity;
    EvaluateClickListener(HomePageActivity homePageActivity) {
        activity = homePageActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, EvaluateToMeActivity.class));
    }
}
