/*
 * Validates the new password pair on ForgetPasswordNextStepActivity when OK is clicked. It reads
 * both fields into the activity's phoneText and verifyText, runs its checks in a fixed order and
 * shows a toast for the first check that fails.
 */
package com.solteto.teacher.activity;

import android.view.View;
import android.widget.Toast;

class PasswordOkClickListener implements View.OnClickListener {

    final ForgetPasswordNextStepActivity activity;

    PasswordOkClickListener(ForgetPasswordNextStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The trimmed values are written onto the activity rather than kept in locals, so they
        // stay there after the click returns.
        activity.phoneText = activity.passEt.getText().toString().trim();
        activity.verifyText = activity.pass2Et.getText().toString().trim();
        if (activity.phoneText == null || activity.phoneText.equals("")) {
            Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (activity.verifyText == null || activity.verifyText.equals("")) {
            Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT)
                    .show();
        } else if (!activity.verifyText.equals(activity.phoneText)) {
            Toast.makeText(activity, "两次密码不一样！", Toast.LENGTH_SHORT)
                    .show();
        } else if (activity.phoneText.length() < 6) {
            Toast.makeText(activity, "密码最少六位", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
