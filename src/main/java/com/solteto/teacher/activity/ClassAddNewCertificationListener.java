/*
 * Dialog button handler that opens CertificationSetActivity, finishes the class-creation screen
 * and dismisses the dialog.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.solteto.teacher.CertificationSet.CertificationSetActivity;

class ClassAddNewCertificationListener implements DialogInterface.OnClickListener {
    final ClassAddNewActivity activity;

    ClassAddNewCertificationListener(ClassAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 直接去认证
        Intent mintent = new Intent(activity, CertificationSetActivity.class);
        // The new screen is started before finish, so the class-creation screen is not left
        // beneath it on the back stack.
        activity.startActivity(mintent);
        activity.finish();
        dialog.dismiss();
    }
}
