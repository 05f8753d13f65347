/*
 * Handles the server's answer to a refuse request. On failure the adapter maps the error number
 * onto the row and the progress dialog closes. On success the row shows the refused label, its
 * buttons hide and the dialog closes; status 2 is then saved on the message and in its database
 * row.
 */
package com.solteto.teacher.hxchat.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;

class RefuseResponseCallback extends ResponseCallback {
  final RefuseClickListener listener;
    final View view;

    RefuseResponseCallback(RefuseClickListener listener, Context context, View view) {
        super(context);
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onFailure(int err_no) {
        super.onFailure(err_no);
        listener.adapter.onVerifyResult(err_no, view);
        listener.adapter.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(String json) {
        // The reason text is found by the stored position and the panel by the view tag. Both hold
        // the same position, set in getView.
        listener.adapter.reasonViews.get(listener.position).setText("已拒绝");
        listener.adapter.userStateLayouts.get((int) view.getTag()).setVisibility(View.GONE);
        listener.adapter.progressDialog.dismiss();
        listener.message.setStatus(2);
        // 更新db
        ContentValues values = new ContentValues();
        values.put("status", listener.message.getStatus());
        listener.adapter.messageDao.updateMessage(listener.message.getId(), values);
    }
}
