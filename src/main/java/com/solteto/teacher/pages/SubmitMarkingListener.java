/*
 * Confirm button of the submit dialog on JudgingCardActivity: sends the answer id, the total score
 * as text, the marks as a fastjson array, an empty string and the trimmed remark, then closes the
 * dialog.
 */
package com.solteto.teacher.pages;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSONArray;
import com.solteto.teacher.api.HomeWorkApi;

class SubmitMarkingListener implements DialogInterface.OnClickListener {
    final JudgingCardActivity activity;

    SubmitMarkingListener(JudgingCardActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HomeWorkApi.submitMarkingHomeWork(activity.markHomeWorkBean.getHomework_answer().getId(),
                activity.totalScore + "",
                JSONArray.toJSONString(activity.markBeans),
                "",
                activity.remarksEdit.getText().toString().trim(),
                new SubmitMarkingCallback(this,activity));
        dialog.dismiss();
    }
}
