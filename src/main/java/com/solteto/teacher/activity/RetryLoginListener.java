/*
 * Retry button of the network-error dialog: it dismisses the dialog, stores a new loading dialog
 * in the activity's progressDialog and calls autoLogin again.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

import com.solteto.teacher.commom.DialogUtils;

class RetryLoginListener implements DialogInterface.OnClickListener {
    final ReLoginCallback parent;

    RetryLoginListener(ReLoginCallback parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.progressDialog = DialogUtils.showLoading(parent.activity, "正在为您重新登录");
        parent.activity.autoLogin();
    }
}
