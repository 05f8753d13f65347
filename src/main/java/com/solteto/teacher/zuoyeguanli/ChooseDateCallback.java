/*
 * Receives the date and time picked in the dialog that ChooseDateClickListener opens and writes
 * them into PublishAnswerActivity: the text goes to publishTime and the long time is formatted for
 * infoView.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.commom.InputResultCallback;
import com.solteto.teacher.utils.DateUtils;

class ChooseDateCallback implements InputResultCallback {
    final ChooseDateClickListener clickListener;

    ChooseDateCallback(ChooseDateClickListener chooseDateClickListener) {
        clickListener = chooseDateClickListener;
    }

    @Override
    public void onOk(String text, long time) {
        // publishTime stores the text as given; only the displayed label uses the time value.
        clickListener.activity.publishTime = text;
        clickListener.activity.infoView.setText("您的答案发布时间为"
                + DateUtils.longToStringTime2(time, "yyyy年MM月dd日 EE  HH:mm "));
    }

    /**
     * Cancelling leaves publishTime and the label as they were.
     */
    @Override
    public void onCancel() {

    }
}
