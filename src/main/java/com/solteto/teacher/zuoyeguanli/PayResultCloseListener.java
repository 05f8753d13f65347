/*
 * Closes PayResultActivity when the attached view is clicked.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

class PayResultCloseListener implements View.OnClickListener {
    final PayResultActivity activity;

    PayResultCloseListener(PayResultActivity payResultActivity) {
        activity = payResultActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();

    }
}
