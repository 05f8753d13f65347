/*
 * Replaces an OrderFragment's order list with a newly loaded page. On success it toggles the
 * empty-state text, swaps in the new rows and pager, shows a toast, refreshes the adapter, stops
 * the pull indicator and increments pageNumber. On failure it stops the indicator.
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

class OrderRefreshCallback extends ResponseCallback {
	
	final OrderFragment fragment;
	final BaseListAdapter adapter;
	final PullToRefreshListView listView2;
	
	OrderRefreshCallback(OrderFragment fragment, Context context,
			BaseListAdapter adapter, PullToRefreshListView listView2) {
		super(context);
		this.fragment = fragment;
		this.adapter = adapter;
		this.listView2 = listView2;
	}

	@Override
	public void onSuccess(String content) {
		fragment.jsonOrderList = JsonUtils.getObject(content,JsonOrderListBean.class);
		// 如果请求出来的数据为空，提醒用户“暂无数据”
		JsonOrderListBean listBean = fragment.jsonOrderList;
		if (listBean.getResults().getResults().isEmpty()) {
			fragment.emptyTextView.setVisibility(View.VISIBLE);
		} else {
			fragment.emptyTextView.setVisibility(View.GONE);
		}
		// The cast needs the parsed rows to be an ArrayList. The field now points to a new list
		// object, so anything still holding the old list keeps the old rows.
		fragment.orders = (ArrayList<OrderListBean>) listBean.getResults().getResults();
		fragment.items = fragment.jsonOrderList.getResults().getPager();
		LogUtils.showToastForever(fragment.getActivity(), "刷新完毕");
		adapter.notifyDataSetChanged();
		// 使刷新功能停止
		listView2.onRefreshComplete();
		// pageNumber is incremented from its current value, not reset, e.g. 3 becomes 4 after this
		// refresh.
		fragment.pageNumber += 1;
	}
	
	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		if (code == 3054) {
			LogUtils.showToast(fragment.getActivity(), "已没有更多数据");
		}
		listView2.onRefreshComplete();
	}
}
