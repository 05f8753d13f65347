package com.solteto.teacher.commom;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Listener that handles when the user clicks the confirm button when prompting
 * the user for a class name.
 */
final class RenameClassRoomOkListener implements View.OnClickListener {
	final EditText nameInput;
	final Activity activity;
	final InputCallback callback;
	final Dialog dialog;

	RenameClassRoomOkListener(EditText nameInput, Activity activity, InputCallback callback, Dialog dialog) {
		this.nameInput = nameInput;
		this.activity = activity;
		this.callback = callback;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so a name of only spaces counts as empty and is refused.
		String name = nameInput.getText().toString().trim();
		if ("".equals(name)) {
			// The dialog stays open and no callback runs, so the user can correct the name.
			Toast.makeText(activity, "请输入班级名称", Toast.LENGTH_SHORT).show();
		} else {
			// The second onOk argument is always null here; a null callback still lets the dialog
			// close.
			if (callback != null) {
				callback.onOk(name, null);
			}
			// Dismissal happens after onOk, so the callback still sees the dialog showing. If onOk
			// throws, the dialog stays open.
			dialog.dismiss();
		}

	}
}
