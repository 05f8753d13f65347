package com.solteto.teacher.activity.wallet;

import android.content.DialogInterface;

import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;
import com.solteto.teacher.application.MyApplication;

/**
 * Agreeing to set a pay password opens the pay-password dialog for the new password; the step
 * callbacks take it from there.
 */
class SetPayPassListener implements DialogInterface.OnClickListener {

    final WithdrawalsActivity activity;

    SetPayPassListener(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The prompt closes before the password dialog opens.
        dialog.dismiss();
        // The account the new password is set for.
        activity.userToken = MyApplication.getInstance().getUserName();
        // The dialog is kept on the activity, and this listener is passed to the step callbacks,
        // so later steps can reach both.
        activity.payDialog = new PayPasswordDialog(activity, PayDialogs.getDecorViewDialog("请设置学优钱包支付密码",
                activity, new SetPayPassStepOneCallback(this)));
        activity.payDialog.show();
    }
}
