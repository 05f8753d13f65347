/*
 * Filters the contact adapter on every text change, and shows the clear button only while the
 * search text is non-empty.
 */
package com.solteto.teacher.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ContactSearchTextWatcher implements TextWatcher {
    final AddressFragment fragment;

    ContactSearchTextWatcher(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.adapter.getFilter().filter(s);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // typing starts or the text is cleared.
        if (s.length() > 0) {
            fragment.clearButton.setVisibility(View.VISIBLE);
        } else {
            fragment.clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
