/*
 * Receives the date chooser's result: onOk shows the first string in the activity's search view
 * and reloads the bill for billingDate, while onCancel changes nothing.
 */
package com.solteto.teacher.myinvitation;

import com.solteto.teacher.commom.InputCallback;

class DateChooseCallback implements InputCallback
{
    final AccountDateClickListener clickListener;

   DateChooseCallback(AccountDateClickListener accountDateClickListener) {
        this.clickListener = accountDateClickListener;
    }

    @Override
    public void onOk(String context, String billingDate) {
        clickListener.activity.searchTv.setText(context);
        clickListener.activity.loadBill(billingDate);
    }

    @Override
    public void onCancel() {

    }
}
