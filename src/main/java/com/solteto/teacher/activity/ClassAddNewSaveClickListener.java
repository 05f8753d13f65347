/*
 * Save button handler that shows a confirmation dialog before saving; ClassAddNewSaveWarnListener
 * handles the answer.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class ClassAddNewSaveClickListener implements View.OnClickListener {
    final ClassAddNewActivity activity;

    ClassAddNewSaveClickListener(ClassAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showSaveWarn(activity, new ClassAddNewSaveWarnListener(this));
    }
}
