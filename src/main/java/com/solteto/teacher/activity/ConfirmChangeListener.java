/*
 * Dialog button listener that closes the dialog first and then asks MyInfomationActivirty to
 * submit the edited personal information through changeMyInfo.
 */
package com.solteto.teacher.activity;

import android.content.DialogInterface;

/** 
 * @Description: 确认个人信息修改
 */ 
class ConfirmChangeListener implements DialogInterface.OnClickListener{

	final MyInfomationActivirty activity;
	
	ConfirmChangeListener(MyInfomationActivirty activity){
		this.activity=activity;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.changeMyInfo();
	}

}
