/*
 * Listens for check changes on the registration screen. The handler body is empty, so a toggle has
 * no effect here.
 */
package com.solteto.teacher.activity;

import android.widget.CompoundButton;

class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final RegisterActivity activity;

    RegisterCheckedListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

}
