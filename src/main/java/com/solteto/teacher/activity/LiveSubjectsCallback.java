/*
 * Network path of FilterClickListener, used when no cached subject list exists. It parses the
 * response into LiveActivity's subjects and caches the raw response text for a day. It then
 * prepends the 全部 item, copies all items into subjectList and shows the popup anchored at the
 * clicked view.
 */
package com.solteto.teacher.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.liveplayer.bean.LiveSubjects;
import com.solteto.teacher.utils.ACache;
import com.solteto.teacher.utils.JsonUtils;

class LiveSubjectsCallback extends ResponseCallback {
    /**
     * The view clicked before the request, kept until the response arrives so the popup can be
     * anchored to it.
     */
    final View anchorView;
    final FilterClickListener clickListener;

    LiveSubjectsCallback(FilterClickListener clickListener, Context context, View anchorView) {
        super(context);
        this.clickListener = clickListener;
        this.anchorView = anchorView;
    }

    @Override
    public void onSuccess(String response) {
        // Logs the full response text at error level.
        Log.e("LiveActivity",
                "onSuccess: " + response);
        clickListener.activity.subjects = JsonUtils.getObject(response, LiveSubjects.class);
        // The raw response is kept for ACache.TIME_DAY (86400 seconds, one day), under the key
        // FilterClickListener reads.
        ACache.get(clickListener.activity).put("subjectIdS", response, ACache.TIME_DAY);
        // Added after caching, so the cached JSON lacks this item and every parse of it, here or
        // in FilterClickListener, must prepend it again.
        LiveSubjects.SubjectItem item = new LiveSubjects.SubjectItem();
        item.setId("");
        item.setParam_value("全部");
        clickListener.activity.subjects.getResults().add(0, item);
        clickListener.activity.subjectList.addAll(clickListener.activity.subjects.getResults());
        clickListener.activity.showFilterPopup(anchorView);
    }
}
