/*
 * Handles the server's answer to an agree request sent by AgreeClickListener. On failure the
 * adapter maps the error number onto the row and the progress dialog closes. On success the row
 * shows the agreed label, its button panel is hidden and the dialog closes; status 1 is then saved
 * on the message and in its database row.
 */
package com.solteto.teacher.hxchat.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class AgreeResponseCallback extends ResponseCallback {
  final AgreeClickListener listener;
    final View v;

    AgreeResponseCallback(AgreeClickListener listener,Context context, View v) {
        super(context);
        this.listener = listener;
        this.v = v;
    }

    @Override
    public void onFailure(int err_no) {
        super.onFailure(err_no);
        listener.adapter.onVerifyResult(err_no, v);
        listener.adapter.progressDialog.dismiss();
    }



    @Override
    public void onSuccess(String json) {
        listener.adapter.reasonViews.get(listener.position).setText("已同意");
        // The view's tag is the position set in getView, so this lookup and the one above by
        // listener.position reach the same row.
        listener.adapter.userStateLayouts.get((int)v.getTag()).setVisibility(View.GONE);
        LogUtils.e("ykl", "得到的json:" + json);
        listener.adapter.progressDialog.dismiss();
        listener.message.setStatus(1);
        // 更新db
        ContentValues values = new ContentValues();
        // Only the status column is written, and the db row is found by the message id.
        values.put("status", listener.message.getStatus());
        listener.adapter.messageDao.updateMessage(listener.message.getId(), values);
    }
}
