/*
 * Response callback for deleting one class. On success it drops the subject at wrapper.position
 * from the fragment's list, refreshes the adapter, shows a success toast and closes the progress
 * dialog. On failure it runs the base handling, shows a failure toast and closes the dialog.
 */
package com.solteto.teacher.fragment;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class ClassListDeleteCallback extends ResponseCallback {
    final ClassActionDialogListener wrapper;

    ClassListDeleteCallback(ClassActionDialogListener wrapper, Context context) {
        super(context);
        this.wrapper = wrapper;
    }

    @Override
    public void onSuccess(String responseDesc) {
        // The removal comes before notifyDataSetChanged so the adapter redraws from the shortened
        // list.
        wrapper.listener.fragment.subjects.remove(wrapper.position);
        wrapper.listener.fragment.adapter.notifyDataSetChanged();

        LogUtils.showToast(wrapper.listener.fragment.getActivity(), "删除成功");

        wrapper.listener.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(int errorCode) {
        super.onFailure(errorCode);
        LogUtils.showToast(wrapper.listener.fragment.getActivity(), "删除失败");
        wrapper.listener.fragment.progressDialog.dismiss();
    }
}
