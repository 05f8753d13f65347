/*
 * Receives the time picked in an input dialog and writes it into the arranging activity's shared
 * state: a formatted label on timeView, the raw result string, and the millisecond value kept as
 * submitTime.
 */
package com.solteto.teacher.zuoyeguanli;

import com.solteto.teacher.commom.InputResultCallback;
import com.solteto.teacher.utils.DateUtils;
import com.solteto.teacher.utils.LogUtils;

/**
 * 时间选择的回调
 */
class ArrangeTimeSelectCallback implements InputResultCallback{
    final ArrangeHomeWorkActivity activity;

    ArrangeTimeSelectCallback(ArrangeHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(String result, long timeLong) {
        activity.timeView.setText(DateUtils.longToStringTime2(timeLong, "yyyy年MM月dd日 HH:mm"));
        // The picker's string is stored unchanged; only the on-screen label uses the fixed 年月日
        // HH:mm pattern built from timeLong.
        activity.timeString = result;
        activity.submitTime = timeLong;
        LogUtils.e("hw", "时间格式timeString:" + activity.timeString + "timeLong:" + activity.submitTime);
    }

    @Override
    public void onCancel() {

    }
}
