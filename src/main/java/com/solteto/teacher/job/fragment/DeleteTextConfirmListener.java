/*
 * Handles the delete dialog's confirm button: it closes the dialog, clears the fragment's
 * dialogShowing flag and removes the selected text item from the graffiti view.
 */
package com.solteto.teacher.job.fragment;

import android.content.DialogInterface;

class DeleteTextConfirmListener implements DialogInterface.OnClickListener {

	final ViewPagerItemFragment.DeleteConfirmTask dialog;

	DeleteTextConfirmListener(ViewPagerItemFragment.DeleteConfirmTask deleteConfirmTask) {
		dialog = deleteConfirmTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.dialog.fragment.dialogShowing = false;
		this.dialog.fragment.graffitiView.removeSelectedText();
		
	}

};
