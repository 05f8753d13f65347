/*
 * Appends the next page of orders to an OrderFragment's list. On success it replaces the
 * fragment's parsed response, adds the new rows to orders, refreshes the adapter, stops the pull
 * indicator, stores the pager and advances pageNumber. On failure it only stops the indicator,
 * plus a toast for code 3054.
 */
package com.solteto.teacher.order;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.api.ResponseCallback;
import com.solteto.teacher.model.json.JsonOrderListBean;
import com.solteto.teacher.utils.JsonUtils;
import com.solteto.teacher.utils.LogUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class OrderAppendCallback extends ResponseCallback {
	
	final OrderFragment fragment;
	final BaseListAdapter adapter;
	final PullToRefreshListView listView5;
	
	OrderAppendCallback(OrderFragment fragment, Context context,
			BaseListAdapter adapter, PullToRefreshListView listView5) {
		super(context);
		this.fragment = fragment;
		this.adapter = adapter;
		this.listView5 = listView5;
	}

	@Override
	public void onSuccess(String content) {
		fragment.jsonOrderList = JsonUtils.getObject(content,JsonOrderListBean.class);
		fragment.orders.addAll(fragment.jsonOrderList.getResults().getResults());
		// 如果是最后一页的话给个提示
		if (fragment.jsonOrderList.getResults().getResults().isEmpty()) {
			LogUtils.showToastForever(fragment.getActivity(), "没有更多数据");
		}
		adapter.notifyDataSetChanged();
		// 使刷新功能停止
		listView5.onRefreshComplete();
		fragment.items = fragment.jsonOrderList.getResults().getPager();
		// pageNumber grows only on success, so after a failure the same page is asked for again.
		// An empty page still counts, e.g. an empty page 3 leaves pageNumber at 4.
		fragment.pageNumber += 1;
	}
	
	@Override
	public void onFailure(int code) {
		super.onFailure(code);
		listView5.onRefreshComplete();
		if (code == 3054) {
			LogUtils.showToast(fragment.getActivity(), "已没有更多数据");
		}
	}

}
