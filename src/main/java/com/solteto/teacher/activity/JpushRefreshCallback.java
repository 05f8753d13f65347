/*
 * Reloads JpushListActivity's push messages and updates the unread flag. It reads the unread count
 * from the first pager entry, stores jpush_red as 1 in preferences when the count is positive and
 * removes the key otherwise. It then replaces pushList and the adapter the same way the initial
 * load does, without an empty-state message. Success and failure both dismiss the progress dialog.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.adapter.PushMessageAdapter;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.jpush.JpushJson;
import com.solteto.teacher.model.json.jpush.PushPager;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.PreferenceHelper;

class JpushRefreshCallback extends ResponseCallback {
    final JpushListActivity activity;

    JpushRefreshCallback(JpushListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

        JpushJson jpushJson = JsonUtils.getObject(response, JpushJson.class);
        // Requires at least one pager entry; e.g. a not-read count of 3 stores the flag, while 0
        // removes it.
        PushPager pager = jpushJson.getResults().getPager().get(0);
        if (pager.getNotRead() > 0) {
            PreferenceHelper.setData(activity, "jpush_red", "1");
        } else {
            PreferenceHelper.removeData(activity, "jpush_red");
        }
        activity.pushList = jpushJson.getResults().getResults();
        activity.adapter = new PushMessageAdapter(activity, activity.pushList);
        activity.listView.setAdapter(activity.adapter);
        activity.progressDialog.dismiss();
    }

    @Override
    protected void no_success() {
        activity.progressDialog.dismiss();
    }
}
