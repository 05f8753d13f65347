/*
 * Receives the finished pay-password entry in OrderActivity and places the order with it.
 */
package com.solteto.teacher.studypoint;

import android.app.ProgressDialog;

import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.view.paypasswordkeyboard.PayPasswordInputListener;

class PayPasswordPurchaseListener implements PayPasswordInputListener {
    final OrderActivity activity;
    /**
     * The mode is sent as the is_paid field.
     */
    final int payMode;

    PayPasswordPurchaseListener(OrderActivity orderActivity, int payMode1) {
        activity = orderActivity;
        payMode = payMode1;
    }

    @Override
    public void inputFinish(String pass) {
        // The null check lets this run even if the keyboard was already cleared; clearing the
        // field keeps the closed keyboard from being reused.
        if (activity.payPasswordKeyboard != null) {
            activity.payPasswordKeyboard.dismiss();
            activity.payPasswordKeyboard = null;
        }


        ProgressDialog loadingDialog = DialogHelper.showProgressDialog(activity);
        loadingDialog.setMessage(activity.getResources().getString(R.string.progressDialog_getData));
        loadingDialog.show();


        // The selected pay type and payMode are turned into strings by concatenation; the product
        // type picks the endpoint in ApiService.buyClassTimeNew, and BuyClassCallback dismisses
        // the loading dialog.
        ApiService.buyClassTimeNew(pass,""+activity.selectedPayWay.getPayType(),
                activity.object.getId(), ""+payMode,activity.producttype,
                new BuyClassCallback(this, activity, loadingDialog));

    }
}
