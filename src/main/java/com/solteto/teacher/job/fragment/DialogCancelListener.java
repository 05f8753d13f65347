/*
 * Handles the delete dialog's cancel button: it closes the dialog and clears the fragment's
 * dialogShowing flag, leaving the selected text where it is.
 */
package com.solteto.teacher.job.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final ViewPagerItemFragment.DeleteConfirmTask dialog;

	DialogCancelListener(ViewPagerItemFragment.DeleteConfirmTask deleteConfirmTask) {
		dialog = deleteConfirmTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.dialog.fragment.dialogShowing = false;
	}

};
