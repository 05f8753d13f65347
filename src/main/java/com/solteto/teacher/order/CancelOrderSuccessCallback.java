package com.solteto.teacher.order;

import android.content.Context;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.utils.LogUtils;

/**
 * After a successful cancellation, closes the progress dialog, finishes the details screen and
 * shows a toast; a refused or failed one closes the dialog only.
 */
class CancelOrderSuccessCallback extends ResponseCallback {

	final CancelOrderCommitListener parent;

	CancelOrderSuccessCallback(CancelOrderCommitListener parent,
			Context context) {
		super(context);
		this.parent = parent;
	}

	@Override
	public void onSuccess(String content) {
		parent.parent.activity.progressDialog.dismiss();
		parent.parent.activity.finish();
		LogUtils.showToast(parent.parent.activity, "取消订单成功");
	}

	@Override
	protected void no_success() {
		parent.parent.activity.progressDialog.dismiss();
	}

}
