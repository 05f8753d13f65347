/*
 * Clears the fragment's dialogShowing flag on every dismissal of the delete dialog, which also
 * covers closes that go around the two button listeners.
 */
package com.solteto.teacher.job.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final ViewPagerItemFragment.DeleteConfirmTask dialog;

	DialogDismissListener(ViewPagerItemFragment.DeleteConfirmTask deleteConfirmTask) {
		dialog = deleteConfirmTask;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		this.dialog.fragment.dialogShowing = false;
	}
}
