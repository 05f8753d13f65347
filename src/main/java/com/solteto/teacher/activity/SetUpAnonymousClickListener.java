/*
 * Toggles the anonymous flag when the dialog button is clicked. It shows the progress dialog,
 * flips the value locally before sending it with changePersonInfo and closes the dialog.
 * SetUpAnonymousCallback reverts the flip if the request fails.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

import com.solteto.teacher.api.ApiRequests;

class SetUpAnonymousClickListener implements DialogInterface.OnClickListener {

    final SetUpActivity activity;

    SetUpAnonymousClickListener(SetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.show();
        // "0" becomes "1", and any other value becomes "0".
        if (activity.myInfoDetail.getAnonymous().equals("0")) {
            activity.myInfoDetail.setAnonymous("1");
        } else {
            activity.myInfoDetail.setAnonymous("0");
        }
        ApiRequests.changePersonInfo("anonymous", activity.myInfoDetail.getAnonymous(), new SetUpAnonymousCallback(this,
            activity));
        dialog.dismiss();
    }
}
