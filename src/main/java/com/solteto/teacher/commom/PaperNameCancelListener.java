package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/** Dismisses the dialog when the user clicks the 'Cancel' button. */
final class PaperNameCancelListener implements View.OnClickListener {
	/**
	 * Unlike the ConfirmCallback listeners, this callback is not null-checked, so a null one
	 * throws before dismissal.
	 */
	final ConfirmCallbackAdapter callback;
	final Dialog dialog;

	PaperNameCancelListener(ConfirmCallbackAdapter callback, Dialog dialog) {
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The callback runs before dismissal, so it sees the dialog still showing.
		callback.onCancel();
		dialog.dismiss();
	}
}
