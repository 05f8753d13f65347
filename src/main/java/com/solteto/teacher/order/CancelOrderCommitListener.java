/*
 * Positive-button handler of the cancel confirmation. It shows the screen's progress dialog, sends
 * the cancel request for the current order with "1" and closes the confirmation at once, so
 * CancelOrderSuccessCallback handles the reply alone.
 */
package com.solteto.teacher.order;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.solteto.teacher.api.ApiRequests;

class CancelOrderCommitListener implements OnClickListener {
	
	final CancelOrderCallback parent;
	
	CancelOrderCommitListener(CancelOrderCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.progressDialog.show();
		ApiRequests.cancelOrder(parent.activity.orderDetails.getOrders_id(), "1", new CancelOrderSuccessCallback(this, parent.activity));
		dialog.dismiss();
	}

}
