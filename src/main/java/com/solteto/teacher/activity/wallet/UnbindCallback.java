/*
 * On a successful unbind reply, shows a toast and finishes MyBankAllActivity, reached through the
 * confirm listener. Failure handling is left to ResponseCallback.
 */
package com.solteto.teacher.activity.wallet;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class UnbindCallback extends ResponseCallback {
    final UnbindConfirmListener owner;

    UnbindCallback(UnbindConfirmListener o, Context context) {
        super(context);
        owner = o;
    }

    @Override
    public void onSuccess(String t) {
        owner.activity.showToast("解绑成功");
        owner.activity.finish();
    }
}
