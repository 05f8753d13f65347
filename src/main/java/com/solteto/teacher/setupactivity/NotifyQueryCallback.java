/*
 * Loads the user's notification settings. The first result in the reply becomes the activity's
 * noticeSms, is cached in spCache under "setNotifceSms" and is bound to the switches. Error 3055
 * (empty result) leads to addNoticeSms, and other errors show the numeric code in a toast.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonSetNotifceSms;
import com.solteto.teacher.model.json.bean.SetNotifceSms;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class NotifyQueryCallback extends ResponseCallback {

    final DIYMessageNotify activity;

    NotifyQueryCallback(DIYMessageNotify activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        // A parse failure is logged and the reply is not cached or bound.
        try {
            JsonSetNotifceSms setNotifceJson = JsonUtils.getObject(result, JsonSetNotifceSms.class);
            // Because of get(0), an empty results list throws here and ends in the catch, just
            // like a malformed reply, so nothing is cached or bound.
            activity.noticeSms = (SetNotifceSms) setNotifceJson.getResults().get(0);
        } catch (Exception e) {
            LogUtils.e("devlog", e.getMessage());
            activity.progressDialog.dismiss();
            return;
        }
        LogUtils.e("devlog","获取状态成功"+activity.noticeSms.toString());
        activity.spCache.put("setNotifceSms",activity.noticeSms);
        activity.bindSwitches();
        // This dismiss is guarded with isShowing, unlike the other paths in this class, which
        // dismiss unconditionally.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        activity.progressDialog.dismiss();
        if (errorCode == 3055) {
            LogUtils.showToastForever(activity, "查找结果为空");
            activity.addNoticeSms();
        } else {
            LogUtils.showToastForever(activity, "错误码:" + errorCode);
        }
    }
}
