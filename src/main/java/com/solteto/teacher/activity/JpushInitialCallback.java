/*
 * Fills JpushListActivity's push message list on success. It parses the response, takes the inner
 * results list as activity.pushList, wraps it in a new PushMessageAdapter set on the list view,
 * and shows an empty-state message when the list has no entries. Success and failure both dismiss
 * the progress dialog.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.adapter.PushMessageAdapter;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.jpush.JpushJson;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;

class JpushInitialCallback extends ResponseCallback {
    final JpushListActivity activity;

    JpushInitialCallback(JpushListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        JpushJson jpushJson = JsonUtils.getObject(response, JpushJson.class);
        activity.pushList = jpushJson.getResults().getResults();
        // The adapter wraps the same list object, so JpushLoadCallback's later clear and addAll on
        // pushList show after notifyDataSetChanged.
        activity.adapter = new PushMessageAdapter(activity, activity.pushList);
        activity.listView.setAdapter(activity.adapter);
        // The empty state is shown in addition to the empty list, and the dialog is still
        // dismissed afterwards.
        if (activity.pushList.size() == 0) {
            activity.showNoDataState("暂时没有通知哦！", R.drawable.smile);
        }
        activity.progressDialog.dismiss();
    }

    @Override
    protected void no_success() {
        activity.progressDialog.dismiss();
    }
}
