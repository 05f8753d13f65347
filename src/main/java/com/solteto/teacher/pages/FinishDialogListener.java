/*
 * Dialog button handler that closes the dialog and then finishes the paper activity, leaving that
 * screen.
 */
package com.solteto.teacher.pages;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {

	final PaperActivity activity;

	FinishDialogListener(PaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}

}
