/*
 * Lists subject names as text rows. The row at selectedPosition gets the theme colour and all
 * other rows get the other colour. The selection is a public field the caller sets directly before
 * a redraw. The two-argument constructor leaves it at 0, so the first subject starts highlighted.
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

/**
 * 科目选择适配器
 * 
 */
public class SubjectNameListAdapter extends BaseAdapter{

	private List<String> subjects;
	private Context context;
	public int selectedPosition;
	
	public SubjectNameListAdapter(Context context, List<String> subjects) {
		this.subjects = subjects;
		this.context = context;
	}
	
	public SubjectNameListAdapter(Context context, List<String> subjects,int selectedPosition) {
		this.subjects = subjects;
		this.context = context;
		this.selectedPosition = selectedPosition;
	}
	
	
	@Override
	public int getCount() {
		return subjects.size();
	}

	@Override
	public Object getItem(int arg0) {
		return subjects.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		if(convertView == null){
			// Inflating against the parent without attaching keeps the layout's own row
			// parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.subject_list_item, arg2, false);
			ViewHolder viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		}
		ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		viewHolder.textView.setText(subjects.get(position));
		// Both branches set a colour, so a recycled row never keeps an old highlight.
		if (selectedPosition == position) {
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.theme));
		}else {
			viewHolder.textView.setTextColor(context.getResources().getColor(R.color.xcolor));
		}
		return convertView;
	}
	
	class ViewHolder {
		private TextView textView;

		public ViewHolder(View view) {
			textView = (TextView) view.findViewById(R.id.adapter_drawer_tv);
		}
	}

}
