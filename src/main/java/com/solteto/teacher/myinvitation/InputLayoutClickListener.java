/*
 * Tapping inputLl calls the fragment's showKeyboard, which focuses et, moves the cursor to its end
 * and requests the soft keyboard.
 */
package com.solteto.teacher.myinvitation;

import android.view.View;

class InputLayoutClickListener implements View.OnClickListener
{
    final InputFragment fragment;

    InputLayoutClickListener(InputFragment inputFragment) {
        this.fragment = inputFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showKeyboard();
    }
}
