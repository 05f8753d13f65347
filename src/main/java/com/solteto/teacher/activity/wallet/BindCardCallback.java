/*
 * On a successful bind reply, shows an alert on the AddBankCardActivity reached through the
 * confirm listener. BindSuccessListener handles its single button, and failures are left to
 * ResponseCallback.
 */
package com.solteto.teacher.activity.wallet;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;

class BindCardCallback extends ResponseCallback {
    final BindCardConfirmListener owner;

    BindCardCallback(BindCardConfirmListener o, Context context) {
        super(context);
        owner = o;
    }

    @Override
    public void onSuccess(String t) {
        AlertDialog.Builder tongzhi = new AlertDialog.Builder(owner.activity);
        tongzhi.setTitle("温馨提示");
        tongzhi.setMessage("绑定成功");
        tongzhi.setPositiveButton("我知道了", new BindSuccessListener(this));
        tongzhi.show();
    }
}
