/*
 * Drawer list of string labels in which the row at selectedIndex gets one background and text
 * color pair and every other row gets another. Rows are recycled: a holder is created once per
 * inflated view, stored as its tag and fetched again on later getView calls. setSelectIndex moves
 * the highlight and requests a redraw, while writing the public field directly does not redraw.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.util.List;

public class ColorDrawerAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	/**
	 * Left at 0 by the two-argument constructor, so the first row starts highlighted; a value
	 * outside 0..count-1 highlights no row.
	 */
	public int selectedIndex;

	public ColorDrawerAdapter(Context context, List<String> items) {
		this.items = items;
		this.context = context;
	}

	public ColorDrawerAdapter(Context context, List<String> items, int selectedIndex) {
		this.items = items;
		this.context = context;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_drawer_item, parent, false);
			convertView.setTag(new ColorDrawerViewHolder(convertView));
		}
		ColorDrawerViewHolder holder = (ColorDrawerViewHolder) convertView.getTag();

		holder.nameView.setText(items.get(position));

		// Both branches set colors because a recycled view still carries the colors of the row it
		// showed before.
		if (selectedIndex == position) {
			convertView.setBackgroundColor(Color.parseColor("#f5a000"));
			holder.nameView.setTextColor(Color.parseColor("#ffffff"));
		} else {
			convertView.setBackgroundColor(Color.parseColor("#f5f5f5"));
			holder.nameView.setTextColor(Color.parseColor("#333333"));
		}
		return convertView;
	}

	class ColorDrawerViewHolder {
		private TextView nameView;

		public ColorDrawerViewHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(R.id.adapter_drawer_tv);
		}

	}
	
	/**
	 * Changes the highlighted row and calls notifyDataSetChanged so that visible rows rebind with
	 * the new colors.
	 */
	public void setSelectIndex(int i){
		this.selectedIndex = i;
		notifyDataSetChanged();
	}
}
