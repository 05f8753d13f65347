/*
 * Dialog button listener whose click only closes the dialog and leaves OrderWaitActivity
 * unchanged.
 */
package com.solteto.teacher.order;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	
	final OrderWaitActivity waitActivity;

	DismissClickListener(OrderWaitActivity waitActivity) {
		this.waitActivity = waitActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismiss this dialog
		dialog.dismiss();
	}

}
