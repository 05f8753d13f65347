/*
 * Closes the remark-edit screen once the server accepts the new remark. err_no 0 sets RESULT_OK
 * with the remark added to the activity's own intent and then finishes the activity. Any other
 * code toasts a failure and keeps the screen open.
 */
package com.solteto.teacher.banjiguanlin;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.BaseJson;

/**
 * 更改备注的回调
 *
 */
class UpdateRemarkCallback extends ResponseCallback {
    final UpdateRemarkStudentActivity activity;
    final String remark;

    UpdateRemarkCallback(UpdateRemarkStudentActivity activity, Context context, String remark) {
        super(context);
        this.activity = activity;
        this.remark = remark;
    }

    public void onSuccess(String responseStr) {
        // Request failures are left to ResponseCallback's onFailure, because this class overrides
        // only onSuccess.
        if (JSON.parseObject(responseStr, BaseJson.class).getErr_no() == 0) {
            // The new remark travels back in the original intent under "remark".
            this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent().putExtra("remark", remark));
            this.activity.finish();
        } else {
            Toast.makeText(this.activity, "修改失败", Toast.LENGTH_SHORT).show();
        }

    }
}
