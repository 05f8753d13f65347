/*
 * Confirm callback that saves the class on OK and closes the screen without saving on cancel,
 * holding the activity directly.
 */
package com.solteto.teacher.activity;

import com.solteto.teacher.commom.ConfirmCallback;

class SaveConfirmListener implements ConfirmCallback {
    final ClassUpdateActivity activity;

    SaveConfirmListener(ClassUpdateActivity classUpdateActivity) {
        activity = classUpdateActivity;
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
