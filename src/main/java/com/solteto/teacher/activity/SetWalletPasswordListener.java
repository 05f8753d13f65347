/*
 * Starts wallet password setup from a dialog button. It replaces the current dialog with a
 * password dialog whose entry goes to WalletPasswordInputCallback, and that callback then asks for
 * the password again.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

import com.solteto.teacher.activity.wallet.payui.PayDialogs;
import com.solteto.teacher.activity.wallet.payui.PayPasswordDialog;

class SetWalletPasswordListener implements DialogInterface.OnClickListener {
    final PayCollectionActivity activity;

    SetWalletPasswordListener(PayCollectionActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The new dialog is kept in passwordDialog so the callbacks can dismiss it and clear the
        // field.
        activity.passwordDialog = new PayPasswordDialog(activity,
                PayDialogs.getDecorViewDialog("请输入点知钱包支付密码", activity,
                        new WalletPasswordInputCallback(this)));
        activity.passwordDialog.show();
    }
}
