/*
 * Click handler that passes every click to the activity's resetConfiguration, so all reset logic
 * stays in ShowPagerJobAnswerModelActivity.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

/**
 * 点击重置配置
 */
class ShowPagerJobAnswerClickListener implements View.OnClickListener{
    final ShowPagerJobAnswerModelActivity activity;

    ShowPagerJobAnswerClickListener(ShowPagerJobAnswerModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetConfiguration();
    }
}
