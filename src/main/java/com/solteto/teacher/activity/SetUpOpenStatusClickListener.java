/*
 * Toggles the open status when the dialog button is clicked. It shows progress, flips open_statu
 * locally ("0" to "1", anything else to "0"), sends it with changePersonInfo and closes the
 * dialog. OpenStatusCallback handles the reply.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

import com.solteto.teacher.api.ApiRequests;

class SetUpOpenStatusClickListener implements DialogInterface.OnClickListener {

    final SetUpActivity activity;

    SetUpOpenStatusClickListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.show();
        if (activity.myInfoDetail.getOpen_statu().equals("0")) {
            activity.myInfoDetail.setOpen_statu("1");
        } else {
            activity.myInfoDetail.setOpen_statu("0");
        }
        ApiRequests.changePersonInfo("open_statu", activity.myInfoDetail.getOpen_statu(), new OpenStatusCallback(this,
            activity));
        dialog.dismiss();
    }
}
