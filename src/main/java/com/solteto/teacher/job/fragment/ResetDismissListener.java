/*
 * Clears the dialogShowing flag of the fragment held by the LongPressDeleteTask whenever the
 * dialog closes, however it was dismissed.
 */
package com.solteto.teacher.job.fragment;

import android.content.DialogInterface;

class ResetDismissListener implements DialogInterface.OnDismissListener {
    final UpdateCorrectFragment.LongPressDeleteTask fragmentHolder;

    ResetDismissListener(UpdateCorrectFragment.LongPressDeleteTask fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragmentHolder.fragment.dialogShowing = false;
    }
}
