/*
 * Second entry of the set-password flow. It stores confirmPayPass and sends the set request with
 * userToken only if the entry equals newPayPass; otherwise it shows a mismatch alert.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.widget.Toast;

import com.solteto.teacher.activity.wallet.payui.PayPasswordPanel;
import com.solteto.teacher.api.TeacherApi;

class SetPayPassStepTwoCallback implements PayPasswordPanel.PayCallback {
    final SetPayPassStepOneCallback owner;

    SetPayPassStepTwoCallback(SetPayPassStepOneCallback o) {
        owner = o;
    }

    @Override
    public void onCancelPay() {
        owner.owner.activity.payDialog.dismiss();
        owner.owner.activity.payDialog = null;
        Toast.makeText(owner.owner.activity.getApplicationContext(), "取消设置", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSurePay(String pass) {
        owner.owner.activity.payDialog.dismiss();
        owner.owner.activity.payDialog = null;
        owner.owner.activity.confirmPayPass = pass;
        // One titled builder serves both branches. On the request path, SetPayPassResultCallback
        // adds the message and shows the alert only after a successful reply.
        AlertDialog.Builder tongzhi = new AlertDialog.Builder(owner.owner.activity);
        tongzhi.setTitle("温馨提示");
        // Example: 111111 then 111111 sends both strings to No1_Pay_Pass. 111111 then 222222 shows
        // the mismatch alert, and dismissing it leaves no entry dialog open.
        if (owner.owner.activity.newPayPass.equals(owner.owner.activity.confirmPayPass)) {
            TeacherApi.No1_Pay_Pass(owner.owner.activity.userToken, owner.owner.activity.newPayPass, owner.owner.activity.confirmPayPass,
                    new SetPayPassResultCallback(this, owner.owner.activity, tongzhi));
        } else {
            tongzhi.setMessage("两次密码不一致，请重新设置");
            tongzhi.setPositiveButton("确定", new ConfirmDismissListener(this));
            tongzhi.show();
        }
    }
}
