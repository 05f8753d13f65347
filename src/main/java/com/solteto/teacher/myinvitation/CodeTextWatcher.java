/*
 * Mirrors typing in the fragment's EditText into its four per-character views and enables the
 * confirm button once the code is complete. The text keeps one leading character ahead of the
 * code, so a change at position start maps to codeViews index start - 1.
 */
package com.solteto.teacher.myinvitation;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class CodeTextWatcher implements TextWatcher
{
    final InputFragment fragment;

    CodeTextWatcher(InputFragment inputFragment) {
        this.fragment = inputFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Swallows the callback raised by the setText below, which would otherwise be handled as
        // user input.
        if (fragment.skipNextChange) {
            fragment.skipNextChange = false;
            return;
        }
        // A change at position 0 touched the leading character, so the text is reset to "1" with
        // the cursor after it.
        if (start == 0) {
            fragment.skipNextChange = true;
            fragment.et.setText("1");
            fragment.et.setSelection(1);
            return;
        }
        if (count == 0) {
            fragment.codeViews.get(start - 1).setText("");
        }
        // For example, text "12" plus a typed 3 gives start 2 and count 1, so codeViews index 1
        // shows "3"; inserts of more than one character change no view.
        if (count == 1) {
            fragment.codeViews.get(start - 1).setText(s.charAt(start) + "");
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Five characters are the leading one plus four code characters.
        if (s.length() == 5) {
            fragment.button_ensure.setClickable(true);
        } else {
            fragment.button_ensure.setClickable(false);
        }
    }
}
