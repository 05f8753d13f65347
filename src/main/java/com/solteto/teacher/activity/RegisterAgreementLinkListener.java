/*
 * Opens the user agreement screen when the agreement link view is clicked.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.view.View;

class RegisterAgreementLinkListener implements View.OnClickListener {

    private final RegisterActivity activity;

    RegisterAgreementLinkListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserAgreementActivity.class));
    }

}
