/*
 * Handles a server reply for the order details screen about cancelling its order. On success it
 * shows the server's message in a confirmation dialog: the positive button goes to
 * CancelOrderCommitListener and the negative button to CancelOrderConfirmListener, and each sends
 * its own cancel request. On error code 4630 it shows a notice whose only button closes it.
 */
package com.solteto.teacher.order;

import android.app.AlertDialog;
import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.message.MessageJson;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.JsonUtils;

class CancelOrderCallback extends ResponseCallback {
	
	final OrderDetailsActivity activity;
	
	CancelOrderCallback(OrderDetailsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		MessageJson message = JsonUtils.getObject(content, MessageJson.class);
		String msg = message.getResults().getMessage();
		AlertDialog.Builder builder = DialogHelper.showAlertDialog(activity);
		builder.setTitle("您确定取消订单吗?");
		builder.setMessage(msg)
		.setPositiveButton("确定", new CancelOrderCommitListener(this))
		.setNegativeButton("取消", new CancelOrderConfirmListener(this))
		.show();
	}
	
	@Override
	public void onFailure(int errorCode) {
		// Other error codes show nothing, and this override does not call super.onFailure.
		if (errorCode == 4630) {
			AlertDialog.Builder builder = DialogHelper.showAlertDialog(activity);
			builder.setMessage("您的订单中有待上课或待确认课酬的课时，请先处理，再取消订单")
			.setPositiveButton("确定", new DialogDismissListener(this));
			builder.create().show();
		}
	}

}
