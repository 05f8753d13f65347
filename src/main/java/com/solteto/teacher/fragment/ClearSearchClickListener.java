/*
 * Empties the contact search field in place through its Editable, then asks the fragment to hide
 * the soft keyboard.
 */
package com.solteto.teacher.fragment;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
    final AddressFragment fragment;

    ClearSearchClickListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEdit.getText().clear();
        fragment.hideSoftKeyboard();
    }
}
