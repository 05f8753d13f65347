/*
 * Handles the reply to a data share request. It reads share_url, content, icon and title from the
 * top level of the JSON reply and passes them to ShareLiveUtils, which shows the share view on the
 * listener's activity.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;
import com.umeng.ShareLiveUtils;

class ShareDataCallback extends ResponseCallback {
    final ShareClickListener listener;

    ShareDataCallback(ShareClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String string) {
        JSONObject resultsJson = JSON.parseObject(string);
        LogUtils.e("ykl", "分享数据:" + string);
        ShareLiveUtils.shareView(this.listener.activity, resultsJson.getString("share_url"), resultsJson.getString("content"), resultsJson.getString("icon"), resultsJson.getString("title"));
    }
}
