/*
 * Handles the server reply to a homework delete: on success it removes the row from the fragment's
 * list, and in both outcomes it dismisses the progress dialog.
 */
package com.solteto.teacher.job;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.lidroid.xutils.exception.HttpException;

class DeleteResponseCallback extends ResponseCallback {
    int position;
    HomeworkHistoryFragment fragment;

    DeleteResponseCallback(HomeworkHistoryFragment fragment,Context context, int position) {
        super(context);
        this.fragment=fragment;
        this.position = position;
    }

    @Override
    public void onSuccess(String s) {
        // A detached fragment has no activity, so the UI update is skipped.
        if(fragment.getActivity()==null){
            return;
        }
        // The index is position minus one, so position is expected to count one leading row:
        // position 1 removes element 0.
        fragment.homeworkList.remove(position - 1);
        fragment.adapter.notifyDataSetChanged();
        fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        super.onFailure(error, msg);
        if(fragment.getActivity()==null){
            return;
        }
        fragment.progressDialog.dismiss();
    }
}
