/*
 * Loads one order's details into OrderDetailsActivity. It parses the reply, stores it as
 * orderDetails, shows the cancel button only for status "B0", binds the views and closes the
 * progress dialog.
 */
package com.solteto.teacher.order;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOrderDetailsBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class OrderDetailsLoadCallback extends ResponseCallback {
	
	final OrderDetailsActivity activity;
	
	OrderDetailsLoadCallback(OrderDetailsActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		LogUtils.e("dev", "获取订单详情成功"+content);
		JsonOrderDetailsBean orderDetailsBean = JsonUtils.getObject(content, JsonOrderDetailsBean.class);
		activity.orderDetails = orderDetailsBean.getResults();
		// Nothing here hides the button for other statuses, so it keeps the visibility it already
		// has.
		if ("B0".equals(activity.orderDetails.getOrderStatus())) {
			activity.toolButton.setVisibility(View.VISIBLE);
			activity.toolButton.setText("取消订单");
		}

		// orderDetails must be set before bindDetail; the cancel listeners later read its order
		// id.
		activity.bindDetail();

		activity.progressDialog.dismiss();
	}
	
	@Override
	public void onFailure(int errorCode) {
		super.onFailure(errorCode);
		activity.progressDialog.dismiss();
		LogUtils.e("dev", "获取失败");
	}
	

}
