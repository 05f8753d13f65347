/*
 * Key listener that limits input to the characters of the register_psw_digits string resource,
 * read through the activity on each call, and reports a password text variation as its input type.
 */
package com.solteto.teacher.setupactivity;

import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.solteto.teacher.school.R;

class PasswordDigitKeyListener extends NumberKeyListener {

    final ChangeTelNumActivity activity;

    PasswordDigitKeyListener(ChangeTelNumActivity activity) {
        this.activity = activity;
    }

    @Override
    protected char[] getAcceptedChars() {
        return activity.getResources().getString(R.string.register_psw_digits).toCharArray();
    }

    @Override
    public int getInputType() {
        return InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}
