package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that handles when the user clicks the cancel button. Dismisses the
 * dialog and fires the cancel callback.
 */
final class DelClassRoomCancelListener implements View.OnClickListener {
	/**
	 * The dialog must be non-null. The callback may be null. Both are fixed for the listener's
	 * lifetime.
	 */
	final Dialog dialog;
	final ConfirmCallback callback;

	DelClassRoomCancelListener(Dialog dialog, ConfirmCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		// Dismisses first, then notifies; a null callback means dismissal alone.
		dialog.dismiss();
		if (callback != null) {
			callback.onCancel();
		}
	}
}
