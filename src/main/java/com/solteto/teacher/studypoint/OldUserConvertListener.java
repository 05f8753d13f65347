/*
 * When the exchange dialog fires its listener, sends the old-user conversion request and hands the
 * reply to OldConvertCallback.
 */
package com.solteto.teacher.studypoint;

import com.solteto.teacher.animation.ExchangeDialog;

class OldUserConvertListener implements ExchangeDialog.ExchangeListener {
    final LearnPointActivity activity;

    OldUserConvertListener(LearnPointActivity learnPointActivity) {
        activity = learnPointActivity;
    }

    @Override
    public void updateAppListener() {
        ApiService.oldConvertLearn(new OldConvertCallback(this, activity));
    }
}
