/*
 * Handles the confirming pay-password entry. If both entries match, it sends the new password to
 * the server; if not, it shows a mismatch dialog.
 */
package com.solteto.teacher.studypoint;

import android.app.AlertDialog;

import com.solteto.teacher.api.TeacherApi;
import com.solteto.teacher.application.MyApplication;
import com.solteto.teacher.view.paypasswordkeyboard.PayPasswordInputListener;

class SecondPasswordInputListener implements PayPasswordInputListener {
    final FirstPasswordInputListener outer;

    SecondPasswordInputListener(FirstPasswordInputListener firstPasswordInputListener) {
        outer = firstPasswordInputListener;
    }

    @Override
    public void inputFinish(String s) {
        outer.outer.activity.payPasswordKeyboard.dismiss();
        outer.outer.activity.payPasswordKeyboard = null;
        outer.outer.activity.confirmPayPassword = s;
        // One builder serves both outcomes; on a match it is handed to SetPayPasswordCallback,
        // which fills in and shows the result.
        AlertDialog.Builder successDialogBuilder = new AlertDialog.Builder(outer.outer.activity);
        successDialogBuilder.setTitle("温馨提示");
        // equals is called on payPassword, which FirstPasswordInputListener set before this
        // keyboard was opened.
        if (outer.outer.activity.payPassword.equals(outer.outer.activity.confirmPayPassword)) {
            TeacherApi.No1_Pay_Pass(MyApplication.getInstance().getUserName(),
                    outer.outer.activity.payPassword,
                    outer.outer.activity.confirmPayPassword,
                    new SetPayPasswordCallback(this, outer.outer.activity, successDialogBuilder));
        } else {
            successDialogBuilder.setMessage("两次密码不一致，请重新设置");
            successDialogBuilder.setPositiveButton("确定", new MismatchDialogListener(this));
            successDialogBuilder.show();
        }
    }
}
