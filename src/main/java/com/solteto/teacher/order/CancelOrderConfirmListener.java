/*
 * Negative-button handler of the cancel confirmation. It shows the progress dialog and sends the
 * cancel request with "0", leaving the confirmation open.
 */
package com.solteto.teacher.order;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.solteto.teacher.api.ApiRequests;

class CancelOrderConfirmListener implements OnClickListener {
	
	final CancelOrderCallback parent;
	
	CancelOrderConfirmListener(CancelOrderCallback parent) {
		super();
		this.parent = parent;
	}

	@Override
	public void onClick(final DialogInterface dialog, int which) {
		parent.activity.progressDialog.show();
		// The dialog goes to CancelOrderDismissCallback, which closes it only after the server
		// answers.
		ApiRequests.cancelOrder(parent.activity.orderDetails.getOrders_id(), "0", new CancelOrderDismissCallback(this, parent.activity, dialog));
	}

}
