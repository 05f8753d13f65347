/*
 * Dialog button listener that finishes MyInfomationActivirty and then dismisses the dialog; which
 * button was pressed is not checked.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener{

	private final MyInfomationActivirty activity;
	
	ExitDialogListener(MyInfomationActivirty activity){
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
		dialog.dismiss();
	}

}
