/*
 * Opens OrderDetailsActivity for a tapped order and passes its OrderListBean as the "orderLists"
 * extra.
 */
package com.solteto.teacher.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import java.io.Serializable;

class OrderItemClickListener implements OnItemClickListener {
	
	final OrderFragment fragment;
	
	OrderItemClickListener(OrderFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// With the header counted, tapping list position 3 sends orders.get(2).
		Intent intent = new Intent(fragment.getActivity(),
				OrderDetailsActivity.class);
		// 列表头部占用了第一个位置
		intent.putExtra("orderLists", (Serializable) fragment.orders.get(position-1));
		fragment.startActivity(intent);
	}

}
