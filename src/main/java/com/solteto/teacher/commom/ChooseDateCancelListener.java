/*
 * Closes the date picker dialog on click without calling any callback, so no choice is passed on.
 */
package com.solteto.teacher.commom;

import android.app.Dialog;
import android.view.View;

/** Simply dismisses the associated dialog when triggered. */
final class ChooseDateCancelListener implements View.OnClickListener {

	final Dialog dialog;

	ChooseDateCancelListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
