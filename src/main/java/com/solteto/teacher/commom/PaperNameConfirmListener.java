/*
 * The no-argument onOk fires on every click, before the text is checked. Non-empty text then goes
 * to onOk(String) and closes the dialog. Empty text shows a long toast and leaves the dialog open.
 */
package com.solteto.teacher.commom;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Listener that handles when the user clicks the confirm button when prompting
 * the user for a paper name.
 */
final class PaperNameConfirmListener implements View.OnClickListener {
	final ConfirmCallbackAdapter callback;
	final EditText nameInput;
	final Activity activity;
	final Dialog dialog;

	PaperNameConfirmListener(ConfirmCallbackAdapter callback, EditText nameInput, Activity activity,
			Dialog dialog) {
		this.callback = callback;
		this.nameInput = nameInput;
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		callback.onOk();
		// The text is not trimmed, so a name made only of spaces is accepted and passed on as is.
		String input = nameInput.getText().toString();
		if (input != null && !"".equals(input)) {
			callback.onOk(input);
			dialog.dismiss();
		} else {
			Toast.makeText(activity, "请输入试卷名", Toast.LENGTH_LONG).show();
		}
	}
}
