/*
 * Closes the dialog it was built with and does nothing more, so no callback learns that the user
 * cancelled.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/** Simply dismisses the associated dialog when triggered. */
final class AddClassRoomCancelListener implements View.OnClickListener {

	final Dialog dialog;

	AddClassRoomCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
