/*
 * Handles an order list reply for OrderActivity with a fixed status filter. It parses the response
 * and stores the parsed list, its order rows and its pager on the activity. It then replaces the
 * order frame with a new OrderFragment for "B0,B1,E2,E3".
 */
package com.solteto.teacher.order;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOrderListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;

class DefaultOrderLoadCallback extends ResponseCallback {
	
	final OrderActivity activity;
	
	DefaultOrderLoadCallback(OrderActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		activity.jsonOrderList = JsonUtils.getObject(content, JsonOrderListBean.class);
		activity.orderList = activity.jsonOrderList.getResults().getResults();
		activity.items = activity.jsonOrderList.getResults().getPager();

		// commitAllowingStateLoss lets the replace go through even if the reply arrives after the
		// activity has saved its state.
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.frame_order_activity, 
				new OrderFragment("B0,B1,E2,E3",activity.jsonOrderList)).commitAllowingStateLoss();
	}
	
	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		// Code 3055 gets a persistent toast; other codes get only the base handling.
		if (code == 3055) {
			    LogUtils.showToastForever(activity, "没有找到相应的订单 ");
		    } 
	}

}
