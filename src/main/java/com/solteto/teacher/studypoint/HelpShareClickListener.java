/*
 * Opens a fixed help page through BaseWebViewActivity.webViewShare when the view is clicked,
 * passing true as its last argument.
 */
package com.solteto.teacher.studypoint;

import android.view.View;

import com.solteto.teacher.activity.BaseWebViewActivity;

class HelpShareClickListener implements View.OnClickListener {
    final LearnPointActivity activity;

    HelpShareClickListener(LearnPointActivity learnPointActivity) {
        activity = learnPointActivity;
    }

    @Override
    public void onClick(View v) {
        BaseWebViewActivity.webViewShare(activity, "http://www.learning-platform.example/mobile/pageview/help/6", true);
    }
}
