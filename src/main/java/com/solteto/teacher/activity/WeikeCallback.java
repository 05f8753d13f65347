/*
 * Parses the reply and stores the result's weike title in NetActivity's shareDescription and its
 * desc in shareText.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.WeikeJson;
import com.solteto.teacher.utils.JsonUtils;

class WeikeCallback extends ResponseCallback {

    final NetActivity activity;

    WeikeCallback(NetActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        WeikeJson json = JsonUtils.getObject(response, WeikeJson.class);
        activity.shareDescription =json.getResults().getWeike_title();
        activity.shareText =json.getResults().getDesc();
    }
}
