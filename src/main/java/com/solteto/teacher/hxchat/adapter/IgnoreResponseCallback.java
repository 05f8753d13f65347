/*
 * Handles the server's answer to an ignore request. On failure it gives the error number and
 * clicked view to the adapter, which updates the row, and closes the progress dialog. On success
 * it sets the row's reason to the ignored label, hides the button panel, and saves status 3 on the
 * message and in the database.
 */
package com.solteto.teacher.hxchat.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;

class IgnoreResponseCallback extends ResponseCallback {
    final IgnoreClickListener listener;
    final View view;

    IgnoreResponseCallback(IgnoreClickListener listener, Context context, View view) {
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
        // The row is found by the button's position tag from getView, since this listener holds no
        // position of its own.
        listener.adapter.reasonViews.get((int) view.getTag()).setText("已忽略");
        listener.adapter.userStateLayouts.get((int)view.getTag()).setVisibility(View.GONE);
        listener.adapter.progressDialog.dismiss();
        listener.m.setStatus(3);
        // 更新db
        ContentValues values = new ContentValues();
        values.put("status", listener.m.getStatus());
        listener.adapter.messageDao.updateMessage(listener.m.getId(), values);
    }
}
