/*
 * Hides the soft keyboard whenever the view is touched, unless the window's soft input mode equals
 * SOFT_INPUT_STATE_HIDDEN.
 */
package com.solteto.teacher.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardTouchListener implements View.OnTouchListener {
    final AddressFragment fragment;

    HideKeyboardTouchListener(AddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (fragment.getActivity().getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            // Without a focused view there is no window token to pass, so the keyboard is left as
            // it is.
            if (fragment.getActivity().getCurrentFocus() != null)
                fragment.inputMethodManager.hideSoftInputFromWindow(
                        fragment.getActivity().getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false never consumes the touch, so the view still handles the event normally.
        return false;
    }
}
