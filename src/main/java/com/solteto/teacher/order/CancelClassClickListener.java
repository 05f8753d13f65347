/*
 * Confirm button of the cancel-class dialog. It shows a progress dialog, stores it on
 * OrderWaitActivity so CancelClassCallback can dismiss it, and sends the cancel request for that
 * screen's schedule.
 */
package com.solteto.teacher.order;

import android.content.DialogInterface;

import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.utils.DialogHelper;

class CancelClassClickListener implements DialogInterface.OnClickListener {
	
	final OrderWaitActivity waitActivity;

	CancelClassClickListener(OrderWaitActivity waitActivity) {
		this.waitActivity = waitActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 显示进度
		waitActivity.progressDialog = DialogHelper
				.showProgressDialog(waitActivity);
		waitActivity.progressDialog.show();
		ApiRequests.cancelClassTime(waitActivity.schedule.getCurr_det_id(),
				new CancelClassCallback(this, waitActivity));
		dialog.dismiss();
	}
	
}
