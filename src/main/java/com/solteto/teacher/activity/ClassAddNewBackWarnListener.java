package com.solteto.teacher.activity;

import com.solteto.teacher.commom.ConfirmCallback;

/**
 * Back confirmation: OK saves, and the save's answer closes the screen; cancel closes without
 * saving.
 */
class ClassAddNewBackWarnListener implements ConfirmCallback {
    final ClassAddNewActivity activity;

    ClassAddNewBackWarnListener(ClassAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.save();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
