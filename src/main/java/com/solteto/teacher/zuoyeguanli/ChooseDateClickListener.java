/*
 * On click, opens the date-time picker through DialogUtils for PublishAnswerActivity. It passes a
 * ChooseDateCallback that reaches the activity back through this listener.
 */
package com.solteto.teacher.zuoyeguanli;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class ChooseDateClickListener implements View.OnClickListener {
    /**
     * Read by ChooseDateCallback.
     */
    final PublishAnswerActivity activity;

    ChooseDateClickListener(PublishAnswerActivity publishAnswerActivity) {
        activity = publishAnswerActivity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils
                .showChooseDateTime(activity,
                        new ChooseDateCallback(this));
    }
}
