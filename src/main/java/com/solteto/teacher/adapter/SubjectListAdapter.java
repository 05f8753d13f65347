/*
 * Lists TreeNode names and colors the row at selectedIndex with theme_blue_sky and every other row
 * with xcolor. selectedIndex is public and has no setter, so whoever changes it must call
 * notifyDataSetChanged for the change to show. The holder is built once per inflated view and kept
 * in its tag.
 */
package com.solteto.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.model.json.zujuan.tree.TreeNode;
import com.solteto.teacher.school.R;

import java.util.List;

public class SubjectListAdapter extends BaseAdapter {

	private Context context;
	private List<TreeNode> items;

	/**
	 * Left at 0 by the two-argument constructor, so the first subject starts highlighted.
	 */
	public int selectedIndex;

	public SubjectListAdapter(Context context, List<TreeNode> items) {
		this.items = items;
		this.context = context;
	}

	public SubjectListAdapter(Context context, List<TreeNode> items, int selectedIndex) {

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
			convertView = LayoutInflater.from(context).inflate(R.layout.subject_list_item, parent, false);
			convertView.setTag(new SubjectViewHolder(convertView));
		}
		SubjectViewHolder holder = (SubjectViewHolder) convertView.getTag();

		holder.nameView.setText(items.get(position).getName());
		// Both branches set the color because recycled rows keep the color from their previous
		// position.
		if (selectedIndex == position) {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.theme_blue_sky));
		} else {
			holder.nameView.setTextColor(context.getResources().getColor(R.color.xcolor));
		}
		return convertView;
	}

	class SubjectViewHolder {

		private TextView nameView;

		public SubjectViewHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(R.id.adapter_drawer_tv);
		}

	}
}
