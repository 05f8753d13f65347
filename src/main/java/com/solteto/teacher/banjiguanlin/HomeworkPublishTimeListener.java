/*
 * Receives the answer publish time picked in an input dialog. The string form is stored as the
 * activity's publishTime, and the millisecond value is formatted, including the weekday, into the
 * info text.
 */
package com.solteto.teacher.banjiguanlin;

import com.solteto.teacher.commom.InputResultCallback;
import com.solteto.teacher.utils.DateUtils;

class HomeworkPublishTimeListener implements InputResultCallback {
    final HomeworkInfoActivity activity;

    HomeworkPublishTimeListener(HomeworkInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String c_time, long l) {
        activity.publishTime = c_time;
        activity.infoText.setText("您的答案发布时间为"
                + DateUtils.longToStringTime2(l,
                "yyyy年MM月dd日 EE  HH:mm "));
    }

    @Override
    public void onCancel() {
    }
}
