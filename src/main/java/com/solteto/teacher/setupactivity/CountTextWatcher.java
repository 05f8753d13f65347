/*
 * After each edit the watcher writes the text's current length into the activity's countText view;
 * the two earlier callbacks do nothing.
 */
package com.solteto.teacher.setupactivity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the feedback holds as it is typed.
 */
class CountTextWatcher implements TextWatcher {

    final OptionsFeedBackActivity activity;

    CountTextWatcher(OptionsFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counted after the change has landed, so pasting and deleting both show the new total.
        activity.countText.setText(String.valueOf(s.length()));
    }
}
