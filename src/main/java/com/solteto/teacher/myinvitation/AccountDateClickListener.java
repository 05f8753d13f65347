/*
 * Click handler for the search view of AccountDetailActivity: it opens the DialogUtils date
 * chooser with a DateChooseCallback, which reaches back to the screen through this listener's
 * activity field.
 */
package com.solteto.teacher.myinvitation;

import android.view.View;

import com.solteto.teacher.commom.DialogUtils;

class AccountDateClickListener implements View.OnClickListener
{
    final AccountDetailActivity activity;

    AccountDateClickListener(AccountDetailActivity accountDetailActivity) {
        this.activity=accountDetailActivity;
    }

    @Override
    public void onClick(View v) {
        DialogUtils.showChooseDate(activity,new DateChooseCallback(this));
    }
}
