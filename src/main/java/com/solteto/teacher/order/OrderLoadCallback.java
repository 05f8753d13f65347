/*
 * Handles an order list reply for OrderActivity under a status filter chosen by the caller. On
 * success it stores the parsed list, rows and pager on the activity and replaces the order frame
 * with a new OrderFragment for that filter.
 */
package com.solteto.teacher.order;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOrderListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class OrderLoadCallback extends ResponseCallback {
	
	final OrderActivity activity;
	final String orderType;
	
	OrderLoadCallback(OrderActivity activity, Context context, String orderType) {
		super(context);
		this.activity = activity;
		this.orderType = orderType;
	}

	@Override
	public void onSuccess(String content) {
		activity.jsonOrderList = JsonUtils.getObject(content, JsonOrderListBean.class);
		activity.orderList = activity.jsonOrderList.getResults().getResults();
		activity.items = activity.jsonOrderList.getResults().getPager();

		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.frame_order_activity, new OrderFragment(orderType,activity.jsonOrderList)).commitAllowingStateLoss();
		// filterCodes is set to orderType on both success and failure, so the activity records the
		// chosen filter even when the load fails.
		activity.filterCodes = orderType;
	}
	
	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		activity.filterCodes = orderType;
		// Only code 3054 gets a toast here.
		if (code == 3054) {
			    LogUtils.showToast(activity,  "你还没有订单");
		    }
	}
}
