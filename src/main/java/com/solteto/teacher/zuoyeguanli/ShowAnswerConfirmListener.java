/*
 * Confirming sets the activity's flag and opens ShowPagerJobAnswerModelActivity with the homework
 * name, time, class ids and paper id, expecting a result under request code 13.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Intent;

import com.solteto.teacher.commom.ConfirmCallback;

/**
 * Confirm 参考答案
 */

class ShowAnswerConfirmListener implements ConfirmCallback {
    final ArrangeHomeWorkActivity activity;

    ShowAnswerConfirmListener(ArrangeHomeWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.flag = true;
        Intent intent = new Intent(activity, ShowPagerJobAnswerModelActivity.class);
        // The name is read from the edit box at confirm time, so edits made after confirming are
        // not sent.
        intent.putExtra("homeWorkName", activity.homeWorkNameEdit.getText().toString());
        intent.putExtra("timeString", activity.timeString);
        intent.putExtra("classIdJsons", activity.classIdJsons);
        intent.putExtra("paperId", activity.paperId);
        activity.startActivityForResult(intent, 13);
    }

    @Override
    public void onCancel() {

    }
}
