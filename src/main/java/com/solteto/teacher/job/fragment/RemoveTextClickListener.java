/*
 * On a button click, dismisses the dialog, clears the fragment's dialogShowing flag and removes
 * the graffiti view's selected text, reaching the fragment through the held LongPressDeleteTask.
 */
package com.solteto.teacher.job.fragment;

import android.content.DialogInterface;

class RemoveTextClickListener implements DialogInterface.OnClickListener {
    final UpdateCorrectFragment.LongPressDeleteTask fragmentHolder;

    RemoveTextClickListener(UpdateCorrectFragment.LongPressDeleteTask fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragmentHolder.fragment.dialogShowing = false;
        fragmentHolder.fragment.graffitiView.removeSelectedText();
    }
}
