/*
 * Handles the reply for the system messages. It closes the activity's progress dialog in every
 * case, and on success stores the parsed MsgBeanJson in activity.msgJson and hands it to
 * showResults.
 */
package com.solteto.teacher.hxchat.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.hxchat.domain.MsgBeanJson;
import com.solteto.teacher.utils.JsonUtils;

/**
 * Shows the system messages once they are loaded.
 */
class LoadSysMsgCallback extends ResponseCallback {

    final SysNewsActivity activity;

    LoadSysMsgCallback(SysNewsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        activity.progressDialog.dismiss();
        // msgJson is stored even when it is null or has no results, but showResults runs only when
        // results exist.
        activity.msgJson = JsonUtils.getObject(content, MsgBeanJson.class);
        if (activity.msgJson != null && activity.msgJson.getResults() != null) {
            activity.showResults(activity.msgJson);
        }
    }

    @Override
    protected void no_success() {
        activity.progressDialog.dismiss();
    }
}
