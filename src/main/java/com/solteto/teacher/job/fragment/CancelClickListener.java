/*
 * Dismisses the dialog on a button click and clears the dialogShowing flag of the fragment reached
 * through the held LongPressDeleteTask.
 */
package com.solteto.teacher.job.fragment;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final UpdateCorrectFragment.LongPressDeleteTask fragmentHolder;

    CancelClickListener(UpdateCorrectFragment.LongPressDeleteTask fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragmentHolder.fragment.dialogShowing = false;
    }
}
