/*
 * Dialog button handler that closes the dialog whose button was pressed and leaves the owning
 * paper activity open.
 */
package com.solteto.teacher.pages;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final PaperActivity activity;

	DismissDialogListener(PaperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
