/*
 * Parses the JSON reply of TeacherApi.updateApp into an UpdateAppBean and passes the outcome to
 * the UpdateCheckHandler that UpdateManager.checkAppUpdate creates. A parse error, a bad reply or
 * a network failure each send what 0; a usable reply sends what 1 with an AppVersionBean.
 */
package com.solteto.teacher.utils;

import android.os.Message;

import com.alibaba.fastjson.JSONException;
import com.solteto.teacher.bean.UpdateAppBean;
import com.solteto.teacher.model.json.bean.AppVersionBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Turns the server's newest-version answer into an AppVersionBean for UpdateCheckHandler
 * (message 1), or reports a failed check (message 0). A version whose state is not "0" is not
 * published, so it counts as no newer version.
 */
class VersionCheckCallback extends RequestCallBack<String> {

    final UpdateCheckHandler handler;

    VersionCheckCallback(UpdateCheckHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        UpdateAppBean bean;
        try {
            bean = JsonUtils.getObject(responseInfo.result, UpdateAppBean.class);
        } catch (JSONException e) {
            handler.sendEmptyMessage(0);
            return;
        }
        if (bean == null || bean.getErr_no() != 0 || bean.getResults() == null) {
            handler.sendEmptyMessage(0);
            return;
        }
        UpdateAppBean.AppUpdateEntity results = bean.getResults();
        AppVersionBean version = new AppVersionBean();
        // The version_code field holds the version name text, e.g. "2.3.0", which goes into the
        // bean as the name.
        version.setVersionName(results.getVersion_code());
        // For example, state "0" with "2.3.10" gives 2003010, while any other state gives 0.
        version.setVersionCode("0".equals(results.getState())
                ? UpdateManager.versionNumber(results.getVersion_code()) : 0);
        version.setDownloadUrl(results.getUrl());
        version.setUpdateLog(results.getDes());
        // obtainMessage puts version in msg.obj with what 1.
        Message msg = handler.obtainMessage(1, version);
        handler.sendMessage(msg);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        handler.sendEmptyMessage(0);
    }
}
