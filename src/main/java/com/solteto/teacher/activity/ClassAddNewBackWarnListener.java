package com.solteto.teacher.activity;

import com.solteto.teacher.commom.ConfirmCallback;

/**
 * Back confirmation: OK saves then closes; cancel closes without saving.
 */
class ClassAddNewBackWarnListener implements ConfirmCallback {
    final ClassAddNewActivity activity;

    ClassAddNewBackWarnListener(ClassAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.save();
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
