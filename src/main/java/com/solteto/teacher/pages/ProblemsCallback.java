/*
 * Second step of loading a homework to mark: parses the questions reply into the activity's
 * problemses and closes the progress dialog, which is also closed on failure.
 */
package com.solteto.teacher.pages;

import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ProblemsCallback extends RequestCallBack{
    final MarkHomeworkCallback parent;

    ProblemsCallback(MarkHomeworkCallback parent, Object callbackArg) {
        // callbackArg goes to the raw RequestCallBack constructor; MarkHomeworkCallback passes the
        // activity there.
        super(callbackArg);
        this.parent = parent;
    }


    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        LogUtils.e("ykl",responseInfo.result.toString());
        // The raw type makes result an Object, hence the cast to String.
        parent.activity.problemses = JsonUtils.getObjects((String) responseInfo.result,Problem.class);
        parent.activity.progressDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException e, String s) {
        parent.activity.progressDialog.dismiss();
    }
}
