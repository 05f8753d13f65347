/*
 * Dialog button handler that dismisses the dialog, clears removedDialogBuilder, finishes
 * MainActivity and opens the login screen; unlike LogoutDialogListener, it does not log out of
 * chat.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RelogDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	RelogDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.removedDialogBuilder = null;
		activity.finish();
		activity.startActivity(new Intent(activity, UserLoginActivity.class));
	}
}
