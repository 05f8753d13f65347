package com.solteto.teacher.activity;

import com.solteto.teacher.commom.ConfirmCallback;

/**
 * OK saves, and the save's answer closes the screen; cancel closes without saving.
 */
class SaveWarnCallback implements ConfirmCallback {
    final SaveClickListener saveClick;

    SaveWarnCallback(SaveClickListener saveClickListener) {
        saveClick = saveClickListener;
    }

    @Override
    public void onOk() {
        saveClick.activity.save();
    }

    @Override
    public void onCancel() {
        saveClick.activity.finish();
    }
}
