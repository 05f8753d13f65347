/*
 * Handles the subject list load. On success it stores the parsed data, hides the empty text,
 * closes the progress dialog and shows the subjects. On failure it toasts, shows the empty text
 * and closes the dialog.
 */
package com.solteto.teacher.fragment;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonScanMySubjectBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class SubjectListCallback extends ResponseCallback {

    final ClassListFragment fragment;

    SubjectListCallback(ClassListFragment fragment, Context mContext) {
        super(mContext);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        fragment.subjectData = JsonUtils.getObject(result,
                JsonScanMySubjectBean.class);
        fragment.emptyText.setVisibility(View.GONE);
        fragment.progressDialog.dismiss();
        fragment.showSubjects();
    }

    @Override
    public void onFailure(int code) {
        super.onFailure(code);
        LogUtils.showToast(fragment.getActivity(), "获取数据失败");
        // emptyText becomes visible only on failure; a successful response hides it even when its
        // result list is empty.
        fragment.emptyText.setVisibility(View.VISIBLE);
        fragment.progressDialog.dismiss();
    }
}
