/*
 * Button listener for the give-up dialog that dismisses it and then picks one of three exits. If
 * mapsJson is non-empty, recording state is reset and HomeworkInfoActivity opens with the
 * answerBean extra and the result map as JSON. If no pictures exist, the order is given up on the
 * server and GiveUpCallback closes the activity. Otherwise the activity finishes directly.
 */
package com.solteto.teacher.job.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.solteto.teacher.banjiguanlin.HomeworkInfoActivity;
import com.solteto.teacher.job.HomeworkApi;
import com.solteto.teacher.utils.StringUtils;

class GiveUpDialogListener implements DialogInterface.OnClickListener {
    final HomeworkCorrectingActivity activity;

    GiveUpDialogListener(HomeworkCorrectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

        if (!StringUtils.isEmpty(activity.mapsJson)) {
            activity.resetRecordingState();
            Intent intent = new Intent(activity, HomeworkInfoActivity.class);
            intent.putExtra("data", activity.getIntent().getStringExtra("answerBean"));
            intent.putExtra("result", activity.resultMap.toJSONString());
            activity.startActivity(intent);
        } else if (activity.picPaths == null && activity.homeworkPics == null) {
            HomeworkApi.giveUpHomeWorkOrder(
                    activity.job.getId(), new GiveUpCallback(this, activity)
            );
        } else {
            activity.finish();
        }
    }
}
