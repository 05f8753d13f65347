/*
 * Abstract list adapter that highlights one row. Subclasses return each row's label from getMItem.
 * getView puts the label into a reused subject_list_item row, tinted theme_blue_sky for
 * selectedPosition and xcolor otherwise.
 */
package com.solteto.teacher.zujuan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 带选中高亮的文字列表适配器
 */
public abstract class SelectableListAdapter<T> extends BaseAdapter {
	
	private List<T> items;
	
	/**
	 * Set directly by callers, who must call notifyDataSetChanged afterwards so visible rows
	 * recolor. It is 0 after the two-argument constructor, so the first row starts highlighted.
	 */
	public int selectedPosition;
	
	private Context context;
	
	public SelectableListAdapter(Context context, List<T> items) {
		this.items = items;
		this.context = context;
	}
	
	public SelectableListAdapter(Context context, List<T> items, int default_position) {
		this.items = items;
		this.context = context;
		selectedPosition = default_position;
	}
	
	public abstract String getMItem(int position); 

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the label from getMItem, not the element of items.
		return getMItem(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.subject_list_item, parent, false);
			convertView.setTag(new ItemHolder(convertView));
		}
		
		ItemHolder holder = (ItemHolder) convertView.getTag();
		
		holder.label.setText(getMItem(position));
			
		// Both branches set a color, so a recycled row never carries over an old highlight.
		if (selectedPosition == position) {
			holder.label.setTextColor(context.getResources().getColor(R.color.theme_blue_sky));
		}
		else {
			holder.label.setTextColor(context.getResources().getColor(R.color.xcolor));
		}
		
		return convertView;
	}

	class ItemHolder {
		
		private TextView label;
		
		
		public ItemHolder(View convertView) {
			label = (TextView) convertView.findViewById(R.id.adapter_drawer_tv);
		}
		
	}

}
