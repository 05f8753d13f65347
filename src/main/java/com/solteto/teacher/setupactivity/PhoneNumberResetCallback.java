/*
 * After the current number is accepted, reworks the same telEdit field for entering the new phone
 * number. It clears the field, sets a new hint and an 11-character limit, and switches it to
 * numeric input. It also shows the get-code button and the code field. Failure only hides the
 * progress dialog.
 */
package com.solteto.teacher.setupactivity;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;

class PhoneNumberResetCallback extends ResponseCallback {

    final ChangeTelNumActivity activity;

    PhoneNumberResetCallback(ChangeTelNumActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        activity.telEdit.setText("");
        // The input type is set three times; each call replaces the last, so only the numeric type
        // with the visible-password variation stays in effect.
        activity.telEdit.setInputType(InputType.TYPE_NULL);
        activity.telEdit.setHint("请输入新的手机号码");
        activity.telEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        activity.telEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        activity.telEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        activity.getCodeButton.setVisibility(View.VISIBLE);
        activity.codeEdit.setVisibility(View.VISIBLE);
        activity.progressDialog.dismiss();
    }
}
