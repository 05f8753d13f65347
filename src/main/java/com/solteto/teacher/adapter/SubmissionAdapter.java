/*
 * Lists submissions, one row per entry of items. Each entry is a list of image paths shown in a
 * nested grid through ImageListAdapter. The parallel checked list gives each row's corrected
 * status. A tap on a row or on any image in its grid reaches the single listener from
 * setItemClickListener, reported with the row's position.
 */
package com.solteto.teacher.adapter;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.solteto.teacher.school.R;

import java.util.List;

/**
 * 具体作业列表的适配器
 */

public class SubmissionAdapter  <T extends List> extends BaseAdapter{
	private FragmentActivity activity;
	private List<T> items;
	/**
	 * Indexed like items and must be at least as long; a null element fails when unboxed in
	 * getView.
	 */
	private List<Boolean> checked;
	/**
	 * Package access so the click listener classes can call it; while null, taps are ignored.
	 */
	AdapterView.OnItemClickListener itemClickListener;
	
	public SubmissionAdapter(FragmentActivity activity, List<T> items, List<Boolean> checked){
		this.activity = activity;
		this.items = items;
		this.checked = checked;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup arg2) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.lv_item_item, null);
			viewHolder = new ViewHolder();
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.lv_item_tv_title);
			viewHolder.imagesGrid = (GridView) convertView.findViewById(R.id.lv_item_gv_imgs);
			viewHolder.statusView = (TextView) convertView.findViewById(R.id.check_correct_tv);
			convertView.setTag(viewHolder);
		} 
		viewHolder = (ViewHolder) convertView.getTag();
		
		// Bound again on every call, so a recycled row reports its current position.
		convertView.setOnClickListener(new SubmissionClickListener(SubmissionAdapter.this, pos));
		
		
		// Titles are 1-based: position 0 shows 第1次提交.
		viewHolder.titleView.setText("第" + (pos + 1) + "次提交");
		if(checked.get(pos))
		{
			viewHolder.statusView.setText("已批改");
			viewHolder.statusView.setTextColor(Color.parseColor(("#0099ff")));
			viewHolder.statusView.setBackgroundResource(R.drawable.bg_oval_border_blue);
			
		}
		else
		{
			viewHolder.statusView.setText("未批改");
			viewHolder.statusView.setTextColor(Color.parseColor("#ff3333"));
			viewHolder.statusView.setBackgroundResource(R.drawable.bg_oval_border_red);
		
		}
		
		
		
		// Each bind builds a fresh grid adapter over this row's images.
		viewHolder.imagesGrid.setAdapter(new ImageListAdapter(activity, items.get(pos)));
		viewHolder.imagesGrid.setOnItemClickListener(new GridItemClickListener(this, pos));
		
		
		
		return convertView;
	}
	
	private class ViewHolder {
		TextView titleView,statusView;
		GridView imagesGrid;
	}

	/**
	 * 内容项点击监听器
	 * @param itemClickListener
	 */
	public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
}
