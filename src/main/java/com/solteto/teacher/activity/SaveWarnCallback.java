package com.solteto.teacher.activity;

import com.solteto.teacher.commom.ConfirmCallback;

/**
 * Both buttons finish the activity; only OK saves it first.
 */
class SaveWarnCallback implements ConfirmCallback {
    final SaveClickListener saveClick;

    SaveWarnCallback(SaveClickListener saveClickListener) {
        saveClick = saveClickListener;
    }

    @Override
    public void onOk() {
        // save() runs before finish() so that it still works on a live activity.
        saveClick.activity.save();
        saveClick.activity.finish();
    }

    @Override
    public void onCancel() {
        saveClick.activity.finish();
    }
}
