/*
 * Handles the server reply to a password-confirmed purchase started by
 * PayPasswordPurchaseListener. On success it closes the progress dialog and reports payResult("1")
 * to the OrderActivity. On failure it closes the dialog and shows a toast or an AlertDialog,
 * chosen by the error number.
 */
package com.solteto.teacher.studypoint;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.solteto.teacher.api.ResponseCallback;

class BuyClassCallback extends ResponseCallback {
    /**
     * Gives access to the OrderActivity that placed the order.
     */
    final PayPasswordPurchaseListener outer;
    final ProgressDialog dialog;

    BuyClassCallback(PayPasswordPurchaseListener payPasswordPurchaseListener, Context context, ProgressDialog progressDialog) {
        super(context);
        outer = payPasswordPurchaseListener;
        dialog = progressDialog;
    }

    @Override
    public void onSuccess(String s) {
        //订单创建成功
        if (outer.activity.isFinishing()) {
            return;
        }
        // The finishing checks come first, so nothing is dismissed or reported to an activity that
        // is closing.
        dialog.dismiss();
        outer.activity.payResult("1");
    }

    @Override
    public void onFailure(int errorNo, final String strMsg) {
        // The base class handles the error first, then this method adds its own UI.
        super.onFailure(errorNo, strMsg);
        if (outer.activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
        switch (errorNo) {
            // 3061 only shows a short toast about a wrong pay password, with no dialog.
            case 3061: {
                Toast.makeText(outer.activity.getApplicationContext(),
                        "易学钱包支付密码错误", Toast.LENGTH_SHORT).show();
                break;
            }

            // 3062 shows the server message and lets the user cancel or go to RechargeActivity.
            case 3062: {
                //弹框询问是否充值，确认后跳转到充值页面
                new AlertDialog.Builder(outer.activity).setMessage(strMsg).setNegativeButton("取消",
                        new CancelDialogListener(this)).setPositiveButton("好的",
                        new RechargeNavigateListener(this)).show();
                break;
            }
            // Every other error number shows the server message with a single confirm button.
            default: {
                //下单失败，弹框提示文字
                new AlertDialog.Builder(outer.activity).setMessage(strMsg).setPositiveButton("好的",
                        new ConfirmDialogListener(this)).show();
                break;
            }
        }
    }
}
