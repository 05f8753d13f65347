/*
 * Appends the next page of orders to an OrderFragment. On success it stores the parsed reply and
 * pager, adds the rows, refreshes the adapter, stops the pull indicator and advances pageNumber.
 * On failure it stops the indicator, with a toast only for code 3054.
 */
package com.solteto.teacher.order;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOrderListBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class OrderLoadMoreCallback extends ResponseCallback {
	
	final OrderFragment fragment;
	final BaseListAdapter adapter;
	final PullToRefreshListView listView4;
	
	OrderLoadMoreCallback(OrderFragment fragment, Context context,
			BaseListAdapter adapter, PullToRefreshListView listView4) {
		super(context);
		this.fragment = fragment;
		this.adapter = adapter;
		this.listView4 = listView4;
	}

	@Override
	public void onSuccess(String content) {
		fragment.jsonOrderList = JsonUtils.getObject(content,JsonOrderListBean.class);
		JsonOrderListBean jsonOrderList = fragment.jsonOrderList;

		// 如果是最后一页的话给个提示
		if (jsonOrderList.getResults().getResults().isEmpty()) {
			LogUtils.showToastForever(fragment.getActivity(), "没有更多数据");
		}
		fragment.orders.addAll(jsonOrderList.getResults().getResults());
		fragment.items = fragment.jsonOrderList.getResults().getPager();
		adapter.notifyDataSetChanged();
		// 使刷新功能停止
		listView4.onRefreshComplete();
		// pageNumber moves on even after an empty page; a failure leaves it unchanged, so the same
		// page is requested next time.
		fragment.pageNumber += 1;
	}
	
	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		if (code == 3054) {
			LogUtils.showToast(fragment.getActivity(), "已没有更多数据");
		}
		listView4.onRefreshComplete();
	}
}
