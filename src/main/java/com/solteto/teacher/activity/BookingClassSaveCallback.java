/*
 * Handles the reply to saving the booking. Success shows a persistent toast and closes the screen;
 * failure keeps the screen open. Both paths dismiss saveDialog.
 */
package com.solteto.teacher.activity;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

class BookingClassSaveCallback extends ResponseCallback {

    final BookingClassActivity activity;

    BookingClassSaveCallback(BookingClassActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String obj) {
        LogUtils.showToastForever(activity, "保存成功");
        activity.finish();
        activity.saveDialog.dismiss();
    }

    @Override
    public void onFailure(int errorNo) {
        // The base class handles the error code before the dialog is closed.
        super.onFailure(errorNo);
        activity.saveDialog.dismiss();
    }
}
