package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that handles when the user clicks the ok button. Dismisses the
 * dialog and fires the OK callback.
 */
final class DelClassRoomOkListener implements View.OnClickListener {
	/**
	 * The dialog must be non-null. The callback may be null. Both are fixed for the listener's
	 * lifetime.
	 */
	final Dialog dialog;
	final ConfirmCallback callback;

	DelClassRoomOkListener(Dialog dialog, ConfirmCallback callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public void onClick(View view) {
		// Dismisses before notifying; the callback is optional and skipped when null.
		dialog.dismiss();
		if (callback != null) {
			callback.onOk();
		}
	}
}
