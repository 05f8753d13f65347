/*
 * Handles the file server's reply after an answer image is uploaded: the returned file URL is read
 * from the parsed JSON and handed to the activity's submitAnswer, so the answer itself is only
 * submitted once the image has a URL.
 */
package com.solteto.teacher.qa;

import android.content.Context;
import android.util.Log;

import com.solteto.teacher.api.FileServerCallback;
import com.solteto.teacher.model.json.JsonFile;
import com.solteto.teacher.utils.JsonUtils;
import com.lidroid.xutils.exception.HttpException;

class AnswerImageCallback extends FileServerCallback {

    final AnswerActivity activity;
    AnswerImageCallback(AnswerActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        JsonFile jsonFile = JsonUtils.getObject(t,JsonFile.class);
        String url = jsonFile.getResults().getUrl();
        activity.submitAnswer(url);
    }

    @Override
    public void onFailure(HttpException exception, String strMsg) {
        Log.e("dev", strMsg);
        super.onFailure(exception, strMsg);
    }
}
