/*
 * Handles the confirm button of a prompt in OrderActivity. It dismisses the prompt and opens a
 * keyboard to set a new pay password, which starts the two-entry flow in
 * FirstPasswordInputListener.
 */
package com.solteto.teacher.studypoint;

import android.content.DialogInterface;

import com.solteto.teacher.view.paypasswordkeyboard.PayPasswordKeyboard;

class PayPasswordSetupListener implements DialogInterface.OnClickListener {
    final OrderActivity activity;

    PayPasswordSetupListener(OrderActivity orderActivity) {
        activity = orderActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.payPasswordKeyboard = new PayPasswordKeyboard(activity,
                activity.goodPrice, "请设置易学钱包支付密码", new FirstPasswordInputListener(this));
    }
}
