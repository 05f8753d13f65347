/*
 * Opens PublishAnswerActivity once the answer request succeeds, passing the homework id, the
 * is_pub value and the raw response text as extras.
 */
package com.solteto.teacher.zuoyeguanli;

import android.content.Context;
import android.content.Intent;

import com.solteto.teacher.api.ResponseCallback;

final class OpenAnswerCallback extends ResponseCallback {
    /**
     * Kept separate from the context given to the base class; this one starts the activity.
     */
    final Context activityContext;
    final String homeWorkId;
    final String isPub;

    OpenAnswerCallback(Context context, Context activityContext,
                       String homeWorkId, String isPub) {
        super(context);
        this.activityContext = activityContext;
        this.homeWorkId = homeWorkId;
        this.isPub = isPub;
    }

    @Override
    public void onSuccess(String response) {
        Intent intent = new Intent(activityContext, PublishAnswerActivity.class);
        intent.putExtra("homeWorkId", homeWorkId);
        intent.putExtra("is_pub", isPub);
        // The response is passed unparsed; PublishAnswerActivity reads it under
        // "resultStringAnswer".
        intent.putExtra("resultStringAnswer", response);
        activityContext.startActivity(intent);
    }
}
