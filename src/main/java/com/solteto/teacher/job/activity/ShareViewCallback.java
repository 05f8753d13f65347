/*
 * Handles the reply to a class homework share. It logs the raw reply, then reads share_url,
 * content, icon and title from the top-level JSON and opens the share view on the listener's
 * activity.
 */
package com.solteto.teacher.job.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;
import com.umeng.ShareLiveUtils;

class ShareViewCallback extends ResponseCallback {
    final ShareClickListener listener;

    ShareViewCallback(ShareClickListener listener, Context context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String string) {
        LogUtils.e("ykl", "分享数据1:" + string);
        JSONObject resultsJson = JSON.parseObject(string);
        ShareLiveUtils.shareView(this.listener.activity, resultsJson.getString("share_url"), resultsJson.getString("content"), resultsJson.getString("icon"), resultsJson.getString("title"));
    }
}
