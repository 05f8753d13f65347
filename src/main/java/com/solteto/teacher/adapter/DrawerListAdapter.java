/*
 * Drawer list of string labels that marks the row at selectedIndex with one background drawable
 * and every other row with another. The holder is built once per inflated view and kept in its tag
 * for reuse. setSelectIndex moves the mark and triggers a redraw.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.util.List;

public class DrawerListAdapter extends BaseAdapter {

	private Context context;
	private List<String> items;

	/**
	 * Left at 0 by the two-argument constructor, so the first row starts marked; an index outside
	 * the list marks no row.
	 */
	public int selectedIndex;

	public DrawerListAdapter(Context context, List<String> items) {
		this.items = items;
		this.context = context;
	}

	public DrawerListAdapter(Context context, List<String> items, int selectedIndex) {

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
			convertView = LayoutInflater.from(context).inflate(R.layout.adapter_drawer, parent, false);
			convertView.setTag(new DrawerViewHolder(convertView));
		}
		DrawerViewHolder holder = (DrawerViewHolder) convertView.getTag();

		holder.nameView.setText(items.get(position));
		
		// The background is set in both branches because recycled views keep the drawable from
		// their previous row.
		if (selectedIndex == position) {
			 holder.nameView.setBackgroundResource(R.drawable.bg_teacher_listview);
		}else{
			 holder.nameView.setBackgroundResource(R.drawable.list_item_like_wei_xin_student);
		}
		
		
		return convertView;
	}

	class DrawerViewHolder {
		private TextView nameView;

		public DrawerViewHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(R.id.adapter_drawer_tv);
		}

	}
	
	/**
	 * Setting the field alone does not redraw; this also calls notifyDataSetChanged so the mark
	 * moves on screen.
	 */
	public void setSelectIndex(int i){
		this.selectedIndex = i;
		notifyDataSetChanged();
	}
}
