/*
 * Binds each row of an OrderFragment's order list: student name, a subject line, class way, a
 * status label mapped from the order status code, lessons done, total length, price and head
 * image. Values come from fragment.orders by position, not from the item argument.
 */
package com.solteto.teacher.order;

import android.content.Context;

import com.solteto.teacher.adapter.BaseListAdapter;
import com.solteto.teacher.adapter.ViewHolder;
import com.solteto.teacher.model.json.bean.OrderListBean;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.StringUtils;

import java.util.List;

class OrderListAdapter extends BaseListAdapter<OrderListBean> {
	/**
	 * Supplies orders, so fragment.orders needs an entry for every position the adapter draws.
	 */
	final OrderFragment fragment;
	
	OrderListAdapter(OrderFragment fragment, Context context,
			List<OrderListBean> mList, int mLayoutId) {
		super(context, mList, mLayoutId);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder viewHolder, OrderListBean t, int position) {
		viewHolder.setText(R.id.tv_username_list_item_order, fragment.orders.get(position).getStudent_name());
		// When StringUtils.isEmpty reports the goods name empty, the grade name and subject name
		// are joined with no separator, e.g. "G" and "S" give "GS"; otherwise the goods name is
		// shown.
		viewHolder.setText(R.id.tv_subject_list_item_order, StringUtils.isEmpty(fragment.orders.get(position).getGoodsName()) ?fragment.orders.get(position).getGrade_name()+fragment.orders.get(position).getSubject_name():fragment.orders.get(position).getGoodsName());
		viewHolder.setText(R.id.tv_class_way_list_item_order, fragment.orders.get(position).getClassWay());
		// Codes not listed fall to default and leave the status view with whatever text it already
		// held.
		switch (fragment.orders.get(position).getOrderStatus()) {
			case "B0":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "已支付");
				break;
			case "B1":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "已约课");
				break;
			case "A0":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "待支付");
				break;
			case "BX":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "进行中取消");
				break;
			case "EX":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "已取消");
				break;
			case "E0":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "已完成未评价");
				break;
			case "E1":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "已完成已评价");
				break;
			case "E2":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "已退款待评价");
				break;
			case "E3":
				viewHolder.setText(R.id.tv_order_status_list_item_order, "已退款已评价");
				break;
			default:
				break;
		}
		// Only lessons done goes through nullStrToEmpty; the length, price and picture values are
		// passed on as returned.
		viewHolder.setText(R.id.tv_class_finish_list_item_order, StringUtils.nullStrToEmpty(fragment.orders.get(position).getBeen_class()));
		viewHolder.setText(R.id.tv_class_total_list_item_order, fragment.orders.get(position).getTimeLength());
		viewHolder.setText(R.id.tv_total_price_list_item_order, fragment.orders.get(position).getShouldPrice());
		viewHolder.setImageByUrl(R.id.iv_head_image_list_item_order, fragment.orders.get(position).getPic());
	}
}
