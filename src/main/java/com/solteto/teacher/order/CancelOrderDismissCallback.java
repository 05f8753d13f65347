/*
 * Ends the "0" path of the cancel confirmation and reaches the activity through its listener's
 * parent callback.
 */
package com.solteto.teacher.order;

import android.content.Context;
import android.content.DialogInterface;

import com.solteto.teacher.api.ResponseCallback;

/**
 * Closes the progress dialog and the confirmation dialog once the "0" request is answered.
 */
class CancelOrderDismissCallback extends ResponseCallback {
	
	/**
	 * The activity is reached as parent.parent.activity.
	 */
	final CancelOrderConfirmListener parent;
	final DialogInterface dialog;
	
	CancelOrderDismissCallback(CancelOrderConfirmListener parent,
			Context context, DialogInterface dialog) {
		super(context);
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(String content) {
		parent.parent.activity.progressDialog.dismiss();
		dialog.dismiss();
	}

	/**
	 * Repeats onSuccess for the base class's no_success hook, so this outcome also leaves neither
	 * dialog open.
	 */
	@Override
	protected void no_success() {
		parent.parent.activity.progressDialog.dismiss();
		dialog.dismiss();
	}

}
