/*
 * Refreshes an OrderFragment the same way as OrderRefreshCallback, but without touching
 * pageNumber. On success it toggles the empty-state text, replaces orders and the pager, shows a
 * toast, refreshes the adapter and stops the indicator. On failure it stops the indicator and
 * shows a toast only for code 3054.
 */
package com.solteto.teacher.order;

import android.content.Context;
import android.view.View;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOrderListBean;
import com.solteto.teacher.model.json.bean.OrderListBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

class OrderRefreshNoCountCallback extends ResponseCallback {
	
	final OrderFragment fragment;
	final BaseListAdapter adapter;
	final PullToRefreshListView listView3;

	OrderRefreshNoCountCallback(OrderFragment fragment, Context context,
			BaseListAdapter adapter, PullToRefreshListView listView3) {
		super(context);
		this.fragment = fragment;
		this.adapter = adapter;
		this.listView3 = listView3;
	}

	@Override
	public void onSuccess(String content) {
		fragment.jsonOrderList = JsonUtils.getObject(content, JsonOrderListBean.class);
		// 判断是否有数据
		JsonOrderListBean listBean = fragment.jsonOrderList;
		if (listBean.getResults().getResults().isEmpty()) {
			fragment.emptyTextView.setVisibility(View.VISIBLE);
		} else {
			fragment.emptyTextView.setVisibility(View.GONE);
		}
		// The parsed rows must be an ArrayList for this cast; the field is pointed at the new list
		// rather than cleared and refilled.
		fragment.orders = (ArrayList<OrderListBean>) listBean.getResults().getResults();
		LogUtils.showToastForever(fragment.getActivity(), "刷新完毕");
		adapter.notifyDataSetChanged();
		// 使刷新功能停止
		listView3.onRefreshComplete();
		// The pager is stored after the adapter update, and pageNumber stays as it was, e.g. 2
		// stays 2.
		fragment.items = listBean.getResults().getPager();
	}
	
	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		// 使刷新功能停止
		listView3.onRefreshComplete();
		if (code == 3054) {
			LogUtils.showToast(fragment.getActivity(), "已没有更多数据");
		}
	}

}
