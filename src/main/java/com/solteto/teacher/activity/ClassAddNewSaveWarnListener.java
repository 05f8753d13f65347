package com.solteto.teacher.activity;

import com.solteto.teacher.commom.ConfirmCallback;

/**
 * OK saves, and the save's answer closes the screen; cancel closes without saving.
 */
class ClassAddNewSaveWarnListener implements ConfirmCallback {
    final ClassAddNewSaveClickListener owner;

    ClassAddNewSaveWarnListener(ClassAddNewSaveClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onOk() {
        owner.activity.save();
    }

    @Override
    public void onCancel() {
        owner.activity.finish();
    }
}
