/*
 * Save button handler that first shows a warning dialog; SaveWarnCallback then either saves or
 * closes the screen.
 */
package com.solteto.teacher.activity;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class SaveClickListener implements View.OnClickListener {
    final ClassUpdateActivity activity;

    SaveClickListener(ClassUpdateActivity classUpdateActivity) {
        activity = classUpdateActivity;
    }

    @Override
    public void onClick(View v) {

        DialogUtils.showSaveWarn(activity, new SaveWarnCallback(this));
    }
}
